/*
 * Checks connectivity before loading. With an active, connected network it starts the splash
 * loading; otherwise it shows a toast and registers itself as the retry action, so each retry
 * repeats this same check.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import ir.turboo.app.android.R;

class NetworkCheckRunnable implements Runnable {
    final SplashActivity activity;

    NetworkCheckRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that case takes
        // the else branch.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            activity.startLoading();
        } else {
            Toast.makeText(activity, activity.getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
            activity.showRetry(this);
        }
    }
}
