package com.sytelor.app.charsoogh.activity;

/**
 * On a request error, stops loading and offers a retry.
 */
class CommentsErrorListener implements c.c.c.r.a_2 {
    final CommentsActivity activity;

    CommentsErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        activity.hideLoading();
        activity.showRetry(new CommentsRetryRunnable(this));
    }
}
