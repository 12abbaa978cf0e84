package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class MyAdsErrorListener implements c.c.c.r.a_2 {
    final MyAdsActivity activity;

    MyAdsErrorListener(MyAdsActivity myAdsActivity) {
        activity = myAdsActivity;
    }

    // Called when the request fails.
    @Override
    public void a(c.c.c.w volleyError) {
        // Shows the error panel with a retry that runs RefreshRetryRunnable, then logs the error.
        activity.showError(new RefreshRetryRunnable(this));
        Log.e("aaaa", volleyError.toString());
    }
}
