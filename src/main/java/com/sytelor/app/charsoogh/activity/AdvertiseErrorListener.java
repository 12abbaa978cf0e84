/*
 * On any Volley error for the advertise request, hides the loading view and offers a retry whose
 * DelayedRefreshRunnable calls loadAdvertise again.
 */
package com.sytelor.app.charsoogh.activity;

class AdvertiseErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityEditAdvertise activity;

    AdvertiseErrorListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideLoading();
        activity.showRetry(new DelayedRefreshRunnable(this));
    }
}
