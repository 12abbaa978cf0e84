/*
 * Retry action that calls retryRequest on the profile screen held by its owning listener.
 */
package com.sytelor.app.charsoogh.activity;

class ProfileSaveRetryRunnable implements Runnable {
    final ProfileSaveListener owner;

    ProfileSaveRetryRunnable(ProfileSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.retryRequest();
    }
}
