/*
 * Forwards every press of the verify button to the SMS screen's verify method and keeps no state
 * itself, so repeated taps call verify again.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

/**
 * Verify button of the SMS code screen.
 */
class VerifyClickListener implements View.OnClickListener {
    final ActivityVerifySms activity;

    VerifyClickListener(ActivityVerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.verify();
    }
}
