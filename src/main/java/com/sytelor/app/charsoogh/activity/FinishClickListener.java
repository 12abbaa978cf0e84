/*
 * Closes the new-advertise screen when tapped, by calling finish directly, without setting a
 * result or asking to confirm.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ActivityNewAdvertise activity;

    FinishClickListener(ActivityNewAdvertise newAdvertiseActivity) {
        activity = newAdvertiseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
