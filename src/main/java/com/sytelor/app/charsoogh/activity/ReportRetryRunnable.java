/*
 * Retry action after an unreadable report reply; running it resends the same report text through
 * the advertise activity.
 */
package com.sytelor.app.charsoogh.activity;

class ReportRetryRunnable implements Runnable {
    final ReportResponseHandler handler;

    ReportRetryRunnable(ReportResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.sendReport(handler.reportText);
    }
}
