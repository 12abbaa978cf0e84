/*
 * Retry action that reloads the single ad by calling the host activity's loadPost again.
 */
package com.sytelor.app.charsoogh.activity;

class SingleAdvertiseReloadRunnable implements Runnable {

    final ActivityHost owner;

    SingleAdvertiseReloadRunnable(ActivityHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadPost();
    }

}
