/*
 * Retry action that reloads the new-ad form data by calling loadFormData on the owner's activity.
 */
package com.sytelor.app.charsoogh.activity;

class NewAdvertiseReloadRunnable implements Runnable {
    final NewAdvertiseResponseHandler owner;

    NewAdvertiseReloadRunnable(NewAdvertiseResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadFormData();
    }
}
