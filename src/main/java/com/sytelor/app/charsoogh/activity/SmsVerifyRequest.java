package com.sytelor.app.charsoogh.activity;

import com.sytelor.app.charsoogh.utils.General;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the form fields for checking an SMS code. The activity's user-exists flag decides whether
 * they log in or register.
 */
class SmsVerifyRequest extends c.c.c.a.m_2 {
    final ActivityVerifySms verifySms;
    final String username, code;

    SmsVerifyRequest(ActivityVerifySms verifySms, int method, String url, c.c.c.r.b_2<String> listener, c.c.c.r.a_2 errorListener, String username, String code) {
        super(method, url, listener, errorListener);
        this.verifySms = verifySms;
        this.username = username;
        this.code = code;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        // Only "true", in any case and with spaces trimmed, selects login. Any other value
        // registers.
        if (verifySms.userExists.trim().equalsIgnoreCase("true")) {
            params.put("action", "loginUser");
            params.put("username", username);
        } else {
            params.put("action", "registerUser");
            params.put("username", username);
            params.put("password", "");
        }
        params.put("code", General.prepareCode(verifySms, code));
        return params;
    }
}
