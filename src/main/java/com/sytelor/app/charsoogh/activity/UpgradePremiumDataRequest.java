/*
 * Volley request for an ad's upgrade options. It sends the getPostPremiumData action with the
 * session's user id and the screen's post id, read when Volley builds the body.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class UpgradePremiumDataRequest extends com.android.volley.toolbox.StringRequest {
    final UpgradeActivity activity;

    UpgradePremiumDataRequest(UpgradeActivity activity, int method, String url, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getPostPremiumData");
        map.put("userId", activity.session.getUserId());
        map.put("postId", activity.postId);
        return map;
    }
}
