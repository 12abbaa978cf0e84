/*
 * Volley request that sends the login screen's phone number with the action sendRegisterSms and a
 * token from General.buildToken.
 */
package com.sytelor.app.charsoogh.activity;

import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.NumberFormatter;

import java.util.HashMap;
import java.util.Map;

class SendRegisterSmsRequest extends com.android.volley.toolbox.StringRequest {
    final LoginActivity activity;

    SendRegisterSmsRequest(LoginActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * The phone field is read when Volley builds the body, so the number sent is whatever the
     * field holds at that moment; username and token both use its normalized form.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "sendRegisterSms");
        params.put("username", NumberFormatter.normalize(activity.phoneInput.getText().toString()));
        params.put("token", General.buildToken(activity, "mYToken", NumberFormatter.normalize(activity.phoneInput.getText().toString())));
        return params;
    }
}
