/*
 * On any Volley error while loading a page, offers a retry whose PageRetryRunnable calls loadPage
 * again.
 */
package com.sytelor.app.charsoogh.activity;

class PageErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityPage activity;

    PageErrorListener(ActivityPage activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new PageRetryRunnable(this));
    }
}
