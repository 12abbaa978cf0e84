/*
 * Volley request that submits the SMS code. Depending on the verify screen's userExists flag, it
 * either logs in an existing user or registers a new one.
 */
package com.sytelor.app.charsoogh.activity;

import com.sytelor.app.charsoogh.utils.General;

import java.util.HashMap;
import java.util.Map;

class SmsVerifyRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityVerifySms verifySms;
    final String username, code;

    SmsVerifyRequest(ActivityVerifySms verifySms, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String username, String code) {
        super(method, url, listener, errorListener);
        this.verifySms = verifySms;
        this.username = username;
        this.code = code;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // userExists is compared after trimming and ignoring case, so " True " picks loginUser.
        // Any other value, including "false", picks registerUser with an empty password.
        if (verifySms.userExists.trim().equalsIgnoreCase("true")) {
            params.put("action", "loginUser");
            params.put("username", username);
        } else {
            params.put("action", "registerUser");
            params.put("username", username);
            params.put("password", "");
        }
        // Both actions send the code only after passing it through General.prepareCode.
        params.put("code", General.prepareCode(verifySms, code));
        return params;
    }
}
