package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that loads the first page of the blog again, in the category chosen.
 */
class BlogRetryRunnable implements Runnable {
    final BlogErrorListener listener;

    BlogRetryRunnable(BlogErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadPosts(1, listener.activity.categoryId);
    }
}
