package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

class HomePostsRequest
        extends c.c.c.a.m_2 {

    final int page;
    final HomeFragment home;

    HomePostsRequest(HomeFragment f, int i, String x, c.c.c.r.b_2<String> usersResponseListener, c.c.c.r.a_2 errorListener, int k) {
        super(i, x, usersResponseListener, errorListener);
        this.home = f;
        this.page = k;
    }

    /**
     * Builds action, page as text (for example "2") and the city id read from settings at the time
     * this runs.
     */
    @Override
    protected Map<String, String> q() {
        Map<String, String> k = new HashMap();
        k.put("action", "getHomePosts");
        k.put("page", "" + this.page);
        k.put("city", this.home.settings.getCityId());
        return k;
    }
}
