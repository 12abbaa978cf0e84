package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plan check request for the stored user id. The caller supplies the reply handling through the
 * constructor.
 */
class CheckUserPlanRequest extends c.c.c.a.m_2 {
    final  ActvitySelectCategory activity;
    CheckUserPlanRequest(ActvitySelectCategory a, int post, String j, c.c.c.r.b_2 string, c.c.c.r.a_2 map) {
        super(post, j, string, map);
        activity = a;
    }

    @Override
    protected Map<String, String> q() {
        String action = "action";
        Map<String, String> params = new HashMap<>();
        params.put(action, "checkUserPlanData");
        params.put("userId", activity.settings.getUserId());


        return params;
    }
}
