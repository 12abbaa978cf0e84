package app.ui.main;

import java.util.HashMap;
import java.util.Map;

/**
 * The map from q() names the action checkCoupon and carries the coupon code. An empty code is sent
 * as is.
 */
class CouponRequest extends c.c.c.a.m_2 {
    final PlanAdapter owner;
    final String couponCode;

    CouponRequest(PlanAdapter owner, int method, String url, c.c.c.r.b_2<String> listener,
                  c.c.c.r.a_2 errorListener, String couponCode) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.couponCode = couponCode;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "checkCoupon");
        map.put("coupon", couponCode);
        return map;
    }
}
