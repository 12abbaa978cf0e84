/*
 * Sends only the action and the coupon text, untrimmed, as form params. Neither the ad id nor the
 * chosen option reaches the server, so the discount in the reply is applied to the price on the
 * device.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks a coupon typed in the upgrade payment dialog.
 */
class UpgradeCouponRequest extends com.android.volley.toolbox.StringRequest {
    final UpgradeActivity activity;
    final String coupon;

    UpgradeCouponRequest(UpgradeActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener,
                         com.android.volley.Response.ErrorListener errorListener, String coupon) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "checkCoupon");
        params.put("coupon", coupon);
        return params;
    }
}
