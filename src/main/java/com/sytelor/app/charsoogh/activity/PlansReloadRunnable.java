package com.sytelor.app.charsoogh.activity;

/**
 * Retry after a plans reply that could not be read; loads the plans again.
 */
class PlansReloadRunnable implements Runnable {
    final PlansResponse response;

    PlansReloadRunnable(PlansResponse response) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.loadPlans();
    }
}
