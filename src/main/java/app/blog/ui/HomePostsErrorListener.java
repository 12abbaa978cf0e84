package app.blog.ui;

import android.util.Log;

class HomePostsErrorListener
        implements c.c.c.r.a_2 {

    final HomeFragment home;

    /**
     * Only logs the error and stops the pull-to-refresh spinner; no error view is shown.
     */
    @Override
    public void a( c.c.c.w volleyError) {
        Log.e("aaaa", volleyError.toString());
        this.home.refreshLayout.setRefreshing(false);
    }

    HomePostsErrorListener(HomeFragment homeFragmentVar) {
        this.home = homeFragmentVar;
    }
}
