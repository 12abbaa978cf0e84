package com.sytelor.app.charsoogh.activity;

import android.view.View;

/**
 * The report button of an ad: asks whether to report it.
 */
class ReportClickListener implements View.OnClickListener {
    final ActivitySingleAdvertise advertise;

    ReportClickListener(ActivitySingleAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onClick(View v) {
        advertise.showReportConfirm();
    }
}
