/*
 * Volley request that asks the server to send the SMS code again for the verify screen's phone
 * number, using the same sendRegisterSms action as the login screen.
 */
package com.sytelor.app.charsoogh.activity;

import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.NumberFormatter;

import java.util.HashMap;
import java.util.Map;

class ResendSmsRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityVerifySms activity;

    ResendSmsRequest(ActivityVerifySms activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "sendRegisterSms");
        params.put("username", "" + NumberFormatter.normalize(activity.phoneNumber));
        // The token is built by General.buildToken from the activity, a fixed string and the same
        // normalized number that is sent as username.
        params.put("token", General.buildToken(activity, "mYToken", NumberFormatter.normalize(activity.phoneNumber)));
        return params;
    }
}
