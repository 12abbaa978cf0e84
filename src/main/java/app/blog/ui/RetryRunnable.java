/*
 * Retry action for the favorites error view. Running it calls the FavoriteFragment's loadData
 * again.
 */
package app.blog.ui;

class RetryRunnable implements Runnable {
    final ErrorRetryListener owner;

    RetryRunnable(ErrorRetryListener errorRetryListener) {
        owner = errorRetryListener;
    }

    @Override
    public void run() {
        owner.owner.loadData();
    }
}
