package app.ui.main;

import java.util.HashMap;
import java.util.Map;

/**
 * The map from getParams() names the action checkCoupon and carries the coupon code. An empty code is sent
 * as is.
 */
class CouponRequest extends com.android.volley.toolbox.StringRequest {
    final PlanAdapter owner;
    final String couponCode;

    CouponRequest(PlanAdapter owner, int method, String url, com.android.volley.Response.Listener<String> listener,
                  com.android.volley.Response.ErrorListener errorListener, String couponCode) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.couponCode = couponCode;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "checkCoupon");
        map.put("coupon", couponCode);
        return map;
    }
}
