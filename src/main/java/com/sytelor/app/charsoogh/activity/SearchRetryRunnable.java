package com.sytelor.app.charsoogh.activity;

/**
 * Retry action that searches again from the first page with the chosen filters.
 */
class SearchRetryRunnable implements Runnable {
    final SearchErrorListener listener;

    SearchRetryRunnable(SearchErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SearchActivity activity = listener.activity;
        activity.searchContent(1, activity.featured, activity.hasThumb, activity.districtId, activity.category, activity.fieldsData);
    }
}
