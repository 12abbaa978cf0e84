/*
 * Stand-in for the app's backend server: paymentForPremium (fields postId, userId, coupon, and
 * selectedCat, isLadder "true", isFeatured "true" for the options chosen). Makes an unpaid payment
 * of the options' price less the coupon and answers its payment page's url; a wrong coupon is
 * refused. Nothing to pay applies the options at once.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class PremiumPaymentAction implements Action {

    private final PaymentPage page;

    PremiumPaymentAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = page.user(params.get("userId"));
        JSONObject post = page.post(params.get("postId"));
        String code = params.getOrDefault("coupon", "");
        JSONObject coupon = code.isEmpty() ? null : page.coupon(code);
        JSONObject reply = new JSONObject();
        if (user == null || post == null || !post.optString("user_id").equals(user.getString("id")) || (!code.isEmpty() && coupon == null)) {
            reply.put("status", "false");
            reply.put("msg", coupon == null && !code.isEmpty() ? "The coupon is not valid." : "This ad is not yours.");
            return reply;
        }
        boolean category = params.containsKey("selectedCat");
        boolean ladder = "true".equals(params.get("isLadder"));
        boolean featured = "true".equals(params.get("isFeatured"));
        long price = (category ? PaymentPage.price(page.categoryFee(post)) : 0)
                + (ladder ? PaymentPage.price(data.upgradePrices.getString("ladder_price")) : 0)
                + (featured ? PaymentPage.price(data.upgradePrices.getString("featured_price")) : 0);
        long amount = PaymentPage.discounted(price, coupon);
        String url = page.newPayment(user.getString("id"), String.valueOf(amount), new JSONObject().put("postId", post.optString("ID"))
                .put("category", category).put("ladder", ladder).put("featured", featured).put("coupon", code));
        if (amount <= 0) {
            page.record(url.substring(url.lastIndexOf('=') + 1));
        }
        reply.put("status", "true");
        reply.put("url", url);
        return reply;
    }
}
