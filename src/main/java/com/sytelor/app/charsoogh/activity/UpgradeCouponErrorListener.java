/*
 * Handles a coupon check that got no usable reply from the network. It only hides the dialog's
 * spinner and shows a connection toast, leaving the typed coupon and the shown price unchanged so
 * the user can press check again.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * A coupon check that failed to reach the server; the dialog stays open.
 */
class UpgradeCouponErrorListener implements com.android.volley.Response.ErrorListener {
    final UpgradeActivity activity;
    final ProgressBar progressBar;

    UpgradeCouponErrorListener(UpgradeActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.error_connection, Toast.LENGTH_SHORT).show();
    }
}
