package com.sytelor.app.charsoogh.activity;

/**
 * A report that could not be sent offers to send the same text again.
 */
class ReportErrorListener implements com.android.volley.Response.ErrorListener {
    final ReportResponseHandler handler;

    ReportErrorListener(ReportResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        handler.activity.showRetry(new ReportRetryRunnable(handler));
    }
}
