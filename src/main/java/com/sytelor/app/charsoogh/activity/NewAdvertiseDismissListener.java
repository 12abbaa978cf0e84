/*
 * Click handler that closes only the two-button dialog it was built with, leaving the
 * new-advertise screen open behind it.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class NewAdvertiseDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final ActivityNewAdvertise activity;

    NewAdvertiseDismissListener(ActivityNewAdvertise newAdvertiseActivity, Dialog twoButtonDialog) {
        activity = newAdvertiseActivity;
        dialog = twoButtonDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
