package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that calls retryRequest on the owner's activity.
 */
class ItemRetryRunnable2 implements Runnable {
    final ProfileSaveListener owner;

    ItemRetryRunnable2(ProfileSaveListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.retryRequest();
    }
}
