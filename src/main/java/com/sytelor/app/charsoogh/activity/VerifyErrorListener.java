package com.sytelor.app.charsoogh.activity;

class VerifyErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityVerifySms activity;
    final String number;
    final String token;

    /**
     * Keeps the number and token so a retry resends exactly the same verify request.
     */
    VerifyErrorListener(ActivityVerifySms activity, String fixed, String exist) {
        this.activity = activity;
        this.number = fixed;
        this.token = exist;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        activity.showRetryDialog(new SendVerifyRunnable(this));
    }
}
