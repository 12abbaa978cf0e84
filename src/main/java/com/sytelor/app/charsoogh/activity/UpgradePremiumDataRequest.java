package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class UpgradePremiumDataRequest extends c.c.c.a.m_2 {
    final UpgradeActivity activity;

    UpgradePremiumDataRequest(UpgradeActivity activity, int method, String url, c.c.c.r.b_2<String> responseListener, c.c.c.r.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        // Requests premium data for this post as the session user, with both ids sent as form
        // fields.
        Map<String, String> map = new HashMap<>();
        map.put("action", "getPostPremiumData");
        map.put("userId", activity.session.getUserId());
        map.put("postId", activity.postId);
        return map;
    }
}
