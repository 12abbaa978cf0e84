/*
 * On any Volley error for this request, offers a retry on the ad screen that reloads the post
 * through loadPost.
 */
package com.sytelor.app.charsoogh.activity;

class SingleAdvertiseErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivitySingleAdvertise advertise;

    SingleAdvertiseErrorListener(ActivitySingleAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        advertise.showRetry(new SingleAdvertiseRetryRunnable(this));
    }
}
