package app.blog.ui;

import android.util.Log;

/**
 * Only logs the error. The loading flags and views are left as they are.
 */
class ErrorLogListener implements c.c.c.r.a_2 {
    final BlogFragment fragment;

    ErrorLogListener(BlogFragment blogFragment) {
        this.fragment = blogFragment;
    }

    @Override
    public void a(c.c.c.w obj) {
        Log.e("aaaa", obj.toString());
    }
}
