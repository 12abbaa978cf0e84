/*
 * A Volley string request for one page of home posts, sending the action name getHomePosts, the
 * page number and the city id from the fragment's settings.
 */
package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

class HomePostsPageRequest
        extends com.android.volley.toolbox.StringRequest {

    final HomeFragment home;
    final int page;

    HomePostsPageRequest(HomeFragment home, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.home = home;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("action", "getHomePosts");
        // The page goes as decimal text; page 3 gives "3".
        params.put("page", "" + this.page);
        params.put("city", this.home.settings.getCityId());
        return params;
    }
}
