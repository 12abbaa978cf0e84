package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class IndexRequest2 extends c.c.c.a.m_2 {

    final  SplashActivity activity;
    IndexRequest2(SplashActivity s, int get, String url, c.c.c.r.b_2 string, c.c.c.r.a_2 map) {
        super(get, url, string, map);
        activity = s;
    }

    @Override
    protected Map<String, String> q() {
        String action = "action";
        Map<String, String> params = new HashMap<>();
        params.put(action, "getIndex");
        params.put("city", activity.settings.getCityId());
        params.put("page", "1");
        return params;
    }
}
