/*
 * Logs a failed blog request's error text at error level under a fixed tag.
 */
package app.blog.ui;

import android.util.Log;

class ErrorLogListener implements com.android.volley.Response.ErrorListener {
    final BlogFragment fragment;

    ErrorLogListener(BlogFragment blogFragment) {
        this.fragment = blogFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("aaaa", error.toString());
    }
}
