/*
 * Dismisses the report dialog when its cancel button is clicked, sending nothing and leaving the
 * advertise screen open.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class ReportCancelClickListener implements View.OnClickListener {
    final ActivitySingleAdvertise activity;
    final Dialog dialog;

    ReportCancelClickListener(ActivitySingleAdvertise activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
