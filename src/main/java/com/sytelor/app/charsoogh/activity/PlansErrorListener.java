/*
 * On a failed plans request, shows a retry dialog whose action calls loadPlans again through
 * PlansRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

class PlansErrorListener implements com.android.volley.Response.ErrorListener {
    final PlansActivity activity;

    PlansErrorListener(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        activity.showRetryDialog(new PlansRetryRunnable(this));
    }
}
