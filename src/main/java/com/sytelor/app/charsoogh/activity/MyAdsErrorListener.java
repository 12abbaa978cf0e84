/*
 * When the my-ads request fails, shows the activity's error panel with a retry that runs
 * RefreshRetryRunnable built on this listener, then logs the error.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class MyAdsErrorListener implements com.android.volley.Response.ErrorListener {
    final MyAdsActivity activity;

    MyAdsErrorListener(MyAdsActivity myAdsActivity) {
        activity = myAdsActivity;
    }

    // Called when the request fails.
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        activity.showError(new RefreshRetryRunnable(this));
        Log.e("aaaa", volleyError.toString());
    }
}
