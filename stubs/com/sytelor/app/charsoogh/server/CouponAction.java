/*
 * Stand-in for the app's backend server: checkCoupon (field coupon). A known code answers its
 * discount (discount_type "percent" or "fixed", amount); any other is refused.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class CouponAction implements Action {

    private final PaymentPage page;

    CouponAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject coupon = page.coupon(params.getOrDefault("coupon", ""));
        JSONObject reply = new JSONObject();
        if (coupon == null) {
            reply.put("status", "false");
            reply.put("msg", "The coupon is not valid.");
            return reply;
        }
        reply.put("status", "true");
        reply.put("discount_type", coupon.getString("discount_type"));
        reply.put("amount", coupon.getString("amount"));
        return reply;
    }
}
