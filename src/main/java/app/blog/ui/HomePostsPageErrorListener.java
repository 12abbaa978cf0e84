package app.blog.ui;

import android.util.Log;

class HomePostsPageErrorListener
        implements com.android.volley.Response.ErrorListener {

    final HomeFragment home;

    /**
     * Only logs the error; no paging or loading state is changed here.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.e("aaaa", volleyError.toString());
    }

    HomePostsPageErrorListener(HomeFragment homeFragmentVar) {
        this.home = homeFragmentVar;
    }
}
