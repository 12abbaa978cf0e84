package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to activate a plan for the user: after a store purchase (with the user's token)
 * or for a free plan.
 */
class PlanSubmitRequest extends com.android.volley.toolbox.StringRequest {
    final PlansActivity activity;
    final String planId;

    PlanSubmitRequest(PlansActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener,
                      com.android.volley.Response.ErrorListener errorListener, String planId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.planId = planId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "submitPlan");
        params.put("userId", activity.session.getUserId());
        params.put("planId", planId);
        params.put("token", activity.token);
        return params;
    }
}
