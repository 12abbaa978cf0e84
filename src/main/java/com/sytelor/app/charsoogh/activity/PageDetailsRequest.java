package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests one page's details. The activity's pageId is read each time the fields are built, not
 * when the request is created.
 */
class PageDetailsRequest extends c.c.c.a.m_2 {
    final ActivityPage activity;

    PageDetailsRequest(ActivityPage activity, int method, String url, c.c.c.r.b_2<String> listener, c.c.c.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getPageDetails");
        params.put("pageId", activity.pageId);
        return params;
    }
}
