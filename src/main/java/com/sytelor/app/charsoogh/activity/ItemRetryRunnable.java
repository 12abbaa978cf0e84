package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that calls retryRequest on the owner's activity.
 */
class ItemRetryRunnable implements Runnable {
    final ProfileSaveListener owner;

    ItemRetryRunnable(ProfileSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.retryRequest();
    }
}
