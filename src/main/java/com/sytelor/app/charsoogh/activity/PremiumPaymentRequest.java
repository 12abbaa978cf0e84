/*
 * Builds the form body for the premium payment call. Volley invokes getParams when the request is
 * sent, and it combines the captured post, upgrade options and coupon with the session's user id
 * under a fixed action name.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class PremiumPaymentRequest extends com.android.volley.toolbox.StringRequest {

  final String postId;
  final String selectedCat;
  final String isLadder;
  final String isFeatured;
  final String coupon;
  final UpgradeActivity activity;

    PremiumPaymentRequest (UpgradeActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String postId, String selectedCat, String isLadder, String isFeatured, String coupon) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.postId = postId;
        this.selectedCat = selectedCat;
        this.isLadder = isLadder;
        this.isFeatured = isFeatured;
        this.coupon = coupon;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "paymentForPremium");
        map.put("postId", postId);
        // The user id is read from the session when Volley builds the body, rather than being
        // stored with the other fields.
        map.put("userId", activity.session.getUserId());
        // The category, ladder and featured values are omitted when null, so only the chosen
        // upgrades are sent.
        if (selectedCat != null)
            map.put("selectedCat", selectedCat);
        if (isLadder != null)
            map.put("isLadder", isLadder);
        if (isFeatured != null)
            map.put("isFeatured", isFeatured);
        // Unlike the upgrade options, postId and coupon are always added.
        map.put("coupon", coupon);
        return map;
    }

}
