package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

class HomePostsRequest
        extends com.android.volley.toolbox.StringRequest {

    final int page;
    final HomeFragment home;

    HomePostsRequest(HomeFragment f, int i, String x, com.android.volley.Response.Listener<String> usersResponseListener, com.android.volley.Response.ErrorListener errorListener, int k) {
        super(i, x, usersResponseListener, errorListener);
        this.home = f;
        this.page = k;
    }

    /**
     * Builds action, page as text (for example "2") and the city id read from settings at the time
     * this runs.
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
