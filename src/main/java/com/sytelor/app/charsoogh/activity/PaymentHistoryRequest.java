package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the user's payment history. The map holds the action name and the session user id.
 */
class PaymentHistoryRequest extends com.android.volley.toolbox.StringRequest {
    final PaymentHistoryActivity activity;

    PaymentHistoryRequest(PaymentHistoryActivity activity, int method, String url,
                          com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "paymentHistory");
        // The user id comes from the session at the moment getParams runs, not when the request is built.
        params.put("userId", activity.session.getUserId());
        return params;
    }
}
