/*
 * On any Volley error for the registration SMS, offers a retry whose LoginRetryRunnable sends the
 * SMS request again.
 */
package com.sytelor.app.charsoogh.activity;

class RegisterSmsErrorListener implements com.android.volley.Response.ErrorListener {
    final LoginActivity activity;

    RegisterSmsErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new LoginRetryRunnable(this));
    }
}
