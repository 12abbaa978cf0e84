package app.blog.ui;

import android.util.Log;

class HomePostsPageErrorListener
        implements com.android.volley.Response.ErrorListener {

    final HomeFragment home;

    /**
     * Logs the error and steps back to the page before, so the next load-more asks for the failed
     * page again.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e("aaaa", volleyError.toString());
        this.home.page--;
        this.home.loading = false;
    }

    HomePostsPageErrorListener(HomeFragment home) {
        this.home = home;
    }
}
