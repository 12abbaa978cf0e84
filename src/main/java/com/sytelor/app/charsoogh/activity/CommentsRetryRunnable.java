/*
 * Retry action for the comments screen; running it starts a fresh comments load on the activity.
 */
package com.sytelor.app.charsoogh.activity;

class CommentsRetryRunnable implements Runnable {
    final CommentsErrorListener owner;

    CommentsRetryRunnable(CommentsErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadComments();
    }
}
