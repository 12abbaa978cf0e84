package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class BlogErrorListener implements c.c.c.r.a_2 {

    final ActivityBlog activity;

    BlogErrorListener(ActivityBlog activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        // Failures are only logged; nothing is shown to the user and nothing is retried.
        Log.e("aaaa", error.toString());
    }

}
