/*
 * On click, closes the confirmation dialog and then opens the report form on the single-advertise
 * screen. The dialog is dismissed before showReportForm runs.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class ReportConfirmClickListener implements View.OnClickListener {
    final ActivitySingleAdvertise advertise;
    final Dialog dialog;

    ReportConfirmClickListener(ActivitySingleAdvertise advertise, Dialog dialog) {
        this.advertise = advertise;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        advertise.showReportForm();
    }
}
