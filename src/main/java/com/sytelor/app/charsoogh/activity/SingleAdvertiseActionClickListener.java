/*
 * Forwards every click to ActivitySingleAdvertise.handleActionClick. The clicked view is ignored.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class SingleAdvertiseActionClickListener implements View.OnClickListener {
    final ActivitySingleAdvertise advertise;

    SingleAdvertiseActionClickListener(ActivitySingleAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onClick(View v) {
        advertise.handleActionClick();
    }
}
