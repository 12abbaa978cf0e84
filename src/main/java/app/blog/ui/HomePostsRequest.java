/*
 * A Volley string request for home posts with the same three form fields as the page request:
 * action getHomePosts, page and the city id from settings.
 */
package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

class HomePostsRequest
        extends com.android.volley.toolbox.StringRequest {

    final int page;
    final HomeFragment home;

    HomePostsRequest(HomeFragment home, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.home = home;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("action", "getHomePosts");
        params.put("page", "" + this.page);
        params.put("city", this.home.settings.getCityId());
        return params;
    }
}
