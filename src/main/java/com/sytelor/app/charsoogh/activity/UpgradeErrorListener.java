/*
 * On a failed request, hides the loading state and offers a retry that calls loadData on the
 * upgrade screen.
 */
package com.sytelor.app.charsoogh.activity;

class UpgradeErrorListener implements com.android.volley.Response.ErrorListener {
    final UpgradeActivity activity;

    UpgradeErrorListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideLoading();
        activity.showRetry(new UpgradeReloadRunnable(this));
    }
}
