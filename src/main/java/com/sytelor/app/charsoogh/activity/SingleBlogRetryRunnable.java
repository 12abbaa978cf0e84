/*
 * Retry action for a single blog post; running it calls loadBlog on the blog activity again.
 */
package com.sytelor.app.charsoogh.activity;

class SingleBlogRetryRunnable implements Runnable {
    final SingleBlogListener owner;

    SingleBlogRetryRunnable(SingleBlogListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadBlog();
    }
}
