/*
 * Form request for the lost-password action from the login screen. getParams supplies only the
 * action field, which Volley reads when it builds the body of a body-carrying request.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class LostPasswordRequest extends com.android.volley.toolbox.StringRequest {
    final LoginActivity activity;

    LostPasswordRequest(LoginActivity activity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "lostPassword");
        return params;
    }
}
