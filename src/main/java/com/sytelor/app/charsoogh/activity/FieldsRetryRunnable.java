/*
 * Retry action for a failed fields request; running it reloads the category fields on the
 * edit-advertise activity.
 */
package com.sytelor.app.charsoogh.activity;

class FieldsRetryRunnable implements Runnable {
    final EditAdvertiseErrorHandler handler;

    FieldsRetryRunnable(EditAdvertiseErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.loadCategoryFields();
    }
}
