/*
 * On click, calls onBackPressed on the single-advertise screen, the same path the system back key
 * takes.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class SingleAdvertiseBackClickListener implements View.OnClickListener {
    final ActivitySingleAdvertise advertise;

    SingleAdvertiseBackClickListener(ActivitySingleAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onClick(View v) {
        advertise.onBackPressed();
    }
}
