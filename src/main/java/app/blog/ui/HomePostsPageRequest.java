package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

class HomePostsPageRequest
        extends com.android.volley.toolbox.StringRequest {

    final HomeFragment home;
    final int page;

    HomePostsPageRequest(HomeFragment f, int i, String x, com.android.volley.Response.Listener<String> usersResponseListener, com.android.volley.Response.ErrorListener errorListener, int k) {
        super(i, x, usersResponseListener, errorListener);
        this.home = f;
        this.page = k;
    }

    /**
     * Same fields as the first-page request. For example, page 3 is sent as "3" with the city id
     * current at the time this runs.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> k = new HashMap();
        k.put("action", "getHomePosts");
        k.put("page", "" + this.page);
        k.put("city", this.home.settings.getCityId());
        return k;
    }
}
