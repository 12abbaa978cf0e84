package com.sytelor.app.charsoogh.activity;

/**
 * Retry after an unreadable plan check reply: checks the plan again.
 */
class CheckUserPlanRetryRunnable implements Runnable {
    final CheckUserPlanCallback callback;

    CheckUserPlanRetryRunnable(CheckUserPlanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadData();
    }
}
