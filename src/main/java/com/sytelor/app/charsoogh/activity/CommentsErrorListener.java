/*
 * On a failed comments request, hides the loading view and shows a retry whose runnable calls
 * loadComments on CommentsActivity again.
 */
package com.sytelor.app.charsoogh.activity;

class CommentsErrorListener implements com.android.volley.Response.ErrorListener {
    final CommentsActivity activity;

    CommentsErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideLoading();
        activity.showRetry(new CommentsRetryRunnable(this));
    }
}
