package app.ui.main;

import com.sytelor.app.charsoogh.utils.AppSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Web purchase of a plan for the user, with an optional coupon. The reply gives the payment page,
 * or says the plan is already active.
 */
class PlanPurchaseRequest extends com.android.volley.toolbox.StringRequest {
    final PlanAdapter owner;
    final String planId;
    final String coupon;

    PlanPurchaseRequest(PlanAdapter owner, int method, String url, com.android.volley.Response.Listener<String> listener,
                        com.android.volley.Response.ErrorListener errorListener, String planId, String coupon) {
        super(method, url, listener, errorListener);
        this.owner = owner;
        this.planId = planId;
        this.coupon = coupon;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "purchasePlan");
        params.put("userId", AppSettings.getInstance(owner.context).getUserId());
        params.put("planId", planId);
        params.put("coupon", coupon);
        return params;
    }
}
