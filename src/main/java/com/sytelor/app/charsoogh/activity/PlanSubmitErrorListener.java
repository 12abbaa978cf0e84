package com.sytelor.app.charsoogh.activity;

/**
 * A failed plan activation offers to send it again.
 */
class PlanSubmitErrorListener implements com.android.volley.Response.ErrorListener {
    final PlanSubmitListener listener;

    PlanSubmitErrorListener(PlanSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        listener.activity.showRetry(new PlanSubmitRetryTask(listener));
    }
}
