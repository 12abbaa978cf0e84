/*
 * Handles a failed home posts request: it logs the Volley error under the tag "aaaa" and stops the
 * pull-to-refresh spinner.
 */
package app.blog.ui;

import android.util.Log;

class HomePostsErrorListener
        implements com.android.volley.Response.ErrorListener {

    final HomeFragment home;

    @Override
    public void onErrorResponse( com.android.volley.VolleyError volleyError) {
        Log.e("aaaa", volleyError.toString());
        this.home.refreshLayout.setRefreshing(false);
    }

    HomePostsErrorListener(HomeFragment home) {
        this.home = home;
    }
}
