package com.sytelor.app.charsoogh.activity;

class VerifyErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityVerifySms activity;
    final String number;
    final String code;

    /**
     * Keeps the number and code so a retry resends exactly the same verify request.
     */
    VerifyErrorListener(ActivityVerifySms activity, String number, String code) {
        this.activity = activity;
        this.number = number;
        this.code = code;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        activity.showRetryDialog(new SendVerifyRunnable(this));
    }
}
