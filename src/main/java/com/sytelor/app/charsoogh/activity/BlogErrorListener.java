package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class BlogErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivityBlog activity;

    BlogErrorListener(ActivityBlog activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Failures are only logged; nothing is shown to the user and nothing is retried.
        Log.e("aaaa", error.toString());
    }

}
