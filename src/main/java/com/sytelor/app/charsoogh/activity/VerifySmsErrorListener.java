/*
 * On any Volley error, and on unreadable resend replies, offers a retry whose
 * VerifySmsRetryRunnable calls sendRequest again.
 */
package com.sytelor.app.charsoogh.activity;

class VerifySmsErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityVerifySms activity;

    VerifySmsErrorListener(ActivityVerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new VerifySmsRetryRunnable(this));
    }
}
