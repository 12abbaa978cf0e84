package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * A failed settings load: a notice and a retry that starts over from the network check.
 */
class SettingsErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashActivity activity;

    SettingsErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
        activity.showRetry(new NetworkCheckRunnable(activity));
    }
}
