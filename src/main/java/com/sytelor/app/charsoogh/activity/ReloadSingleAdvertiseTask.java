/*
 * Retry action that loads the same advertise again, using the post id kept by the error listener
 * that created it.
 */
package com.sytelor.app.charsoogh.activity;

class ReloadSingleAdvertiseTask implements Runnable {
    final SingleAdvertiseLoadErrorListener listener;

    ReloadSingleAdvertiseTask(SingleAdvertiseLoadErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadAdvertise(listener.postId);
    }
}
