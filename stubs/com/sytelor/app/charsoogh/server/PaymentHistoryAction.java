/*
 * Stand-in for the app's backend server: paymentHistory (field userId). The user's paid payments,
 * newest first, each as {description, price, date}: the plan bought or the ad upgraded.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class PaymentHistoryAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONArray reply = new JSONArray();
        for (int i = data.payments.size() - 1; i >= 0; i--) {
            JSONObject payment = data.payments.get(i);
            if (payment.optString("userId").equals(params.get("userId")) && payment.optString("status").equals("paid")) {
                JSONObject plan = payment.has("plan") ? data.plans.optJSONObject(payment.getInt("plan")) : null;
                String description = plan != null ? "Plan: " + plan.optString("plan_name")
                        : "Upgrade of ad " + payment.optString("postId");
                reply.put(new JSONObject().put("description", description).put("price", payment.optString("amount"))
                        .put("date", payment.optString("date")));
            }
        }
        return reply;
    }
}
