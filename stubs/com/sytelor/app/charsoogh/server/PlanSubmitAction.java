/*
 * Stand-in for the app's backend server: submitPlan (fields userId, planId, token), sent after a
 * store purchase the app has verified and consumed, or for a free plan. The token must be the
 * user's (getPlansData's); the plan is then activated.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class PlanSubmitAction implements Action {

    private final PaymentPage page;

    PlanSubmitAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = page.user(params.get("userId"));
        JSONObject plan = page.plan(params.get("planId"));
        JSONObject reply = new JSONObject();
        if (user == null || plan == null || !page.token(user).equals(params.get("token"))) {
            reply.put("status", "false");
            reply.put("msg", "The plan could not be activated.");
            return reply;
        }
        page.activatePlan(user, Integer.parseInt(params.get("planId")));
        reply.put("status", "true");
        return reply;
    }
}
