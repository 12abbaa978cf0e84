package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that reloads the same post id the failed request used.
 */
class ReloadSingleAdvertiseTask implements Runnable {
    final ReloadOnSuccessListener task;

    ReloadSingleAdvertiseTask(ReloadOnSuccessListener reloadOnSuccessListener) {
        task = reloadOnSuccessListener;
    }

    @Override
    public void run() {
        task.activity.loadAdvertise(task.postId);
    }
}
