/*
 * Retry action created by PageErrorListener that loads the page again through the activity's
 * loadPage.
 */
package com.sytelor.app.charsoogh.activity;

class PageRetryRunnable implements Runnable {
    final PageErrorListener listener;

    PageRetryRunnable(PageErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadPage();
    }
}
