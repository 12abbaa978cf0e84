/*
 * Retry action after a refused report; running it resends the stored report text through the
 * advertise activity.
 */
package com.sytelor.app.charsoogh.activity;

class ReportResubmitRunnable implements Runnable {
    final ReportResponseHandler handler;

    ReportResubmitRunnable(ReportResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.sendReport(handler.reportText);
    }
}
