package com.sytelor.app.charsoogh.activity;

import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.NumberFormatter;

import java.util.HashMap;
import java.util.Map;

/**
 * Form fields asking the server to send a registration SMS to the typed phone number.
 */
class SendRegisterSmsRequest extends c.c.c.a.m_2 {
    final LoginActivity activity;

    SendRegisterSmsRequest(LoginActivity activity, int method, String url, c.c.c.r.b_2<String> listener, c.c.c.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "sendRegisterSms");
        // The token is built from the same normalized number as the username, so the two fields
        // must stay in step.
        params.put("username", NumberFormatter.normalize(activity.phoneInput.getText().toString()));
        params.put("token", General.buildToken(activity, "mYToken", NumberFormatter.normalize(activity.phoneInput.getText().toString())));
        return params;
    }
}
