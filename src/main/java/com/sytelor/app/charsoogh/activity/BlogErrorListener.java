package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class BlogErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivityBlog activity;

    BlogErrorListener(ActivityBlog activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // A later page is asked for again on the next scroll; a first page shows the error panel
        // with a retry.
        activity.loading = false;
        if (activity.page > 1)
            activity.page--;
        else
            activity.showRetry(new BlogRetryRunnable(this));
        Log.e("aaaa", error.toString());
    }

}
