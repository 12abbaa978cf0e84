/*
 * Retry action for an unreadable fields reply; running it asks the edit-advertise activity to load
 * the category fields again.
 */
package com.sytelor.app.charsoogh.activity;

class EditAdvertiseRetryRunnable implements Runnable {
    final CategoriesResponseHandler handler;

    EditAdvertiseRetryRunnable(CategoriesResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadCategoryFields();
    }
}
