/*
 * When the new-ad request fails, hides the loading view and offers a retry dialog whose action
 * submits the ad again through NewAdvertiseResubmitRunnable.
 */
package com.sytelor.app.charsoogh.activity;

class NewAdvertiseErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityNewAdvertise activity;

    NewAdvertiseErrorListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        activity.hideLoading();
        activity.showRetryDialog(new NewAdvertiseResubmitRunnable(this));
    }
}
