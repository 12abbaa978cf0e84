/*
 * Stores the splash index response and moves on to the main screen, then finishes the splash
 * activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

class SplashResponseCallback implements com.android.volley.Response.Listener<String> {
    final SplashActivity activity;

    SplashResponseCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onResponse(final String response) {
        try {
            // If the activity is not ready yet, the response is dropped and the retry view is
            // shown. The same happens for any exception while storing the data or starting the
            // main screen.
            if (!activity.ready) {
                throw new Exception();
            }
            activity.settings.setIndexData(response);
            Intent main = new Intent(activity, MainActivity.class);
            activity.startActivity(main);
            activity.finish();
        } catch (Exception e) {
            activity.showRetry(new SplashFailureRetryRunnable(this));
        }
    }
}
