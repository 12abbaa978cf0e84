package com.sytelor.app.charsoogh.activity;

class RefreshRunnable2 implements Runnable {

    final ActivityHost owner;

    RefreshRunnable2(ActivityHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Wraps the refresh of the owner's activity so it can be passed wherever a Runnable is
        // expected.
        owner.activity.loadPost();
    }

}
