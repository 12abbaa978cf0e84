/*
 * Stand-in for the app's backend server: purchasePlan (fields userId, planId, coupon). A plan that
 * costs nothing after the coupon is activated at once (the reply's url is the account page);
 * otherwise an unpaid payment is made and the url is its payment page. A wrong coupon is refused.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class PlanPurchaseAction implements Action {

    private final PaymentPage page;

    PlanPurchaseAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = page.user(params.get("userId"));
        JSONObject plan = page.plan(params.get("planId"));
        String code = params.getOrDefault("coupon", "");
        JSONObject coupon = code.isEmpty() ? null : page.coupon(code);
        JSONObject reply = new JSONObject();
        if (user == null || plan == null || (!code.isEmpty() && coupon == null)) {
            reply.put("status", "false");
            reply.put("msg", user == null ? "Please log in first." : plan == null ? "No such plan." : "The coupon is not valid.");
            return reply;
        }
        long amount = PaymentPage.discounted(PaymentPage.price(plan.getString("plan_price")), coupon);
        reply.put("status", "true");
        if (amount <= 0) {
            page.activatePlan(user, Integer.parseInt(params.get("planId")));
            reply.put("url", page.accountUrl());
        } else {
            reply.put("url", page.newPayment(user.getString("id"), String.valueOf(amount),
                    new JSONObject().put("plan", Integer.parseInt(params.get("planId"))).put("coupon", code)));
        }
        return reply;
    }
}
