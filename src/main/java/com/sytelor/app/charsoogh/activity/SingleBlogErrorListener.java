package com.sytelor.app.charsoogh.activity;

/**
 * A blog post that could not be loaded offers to load it again.
 */
class SingleBlogErrorListener implements com.android.volley.Response.ErrorListener {
    final SingleBlogListener listener;

    SingleBlogErrorListener(SingleBlogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        listener.activity.showError(new SingleBlogRetryRunnable(listener));
    }
}
