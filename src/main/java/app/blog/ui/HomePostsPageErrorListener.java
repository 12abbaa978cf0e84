package app.blog.ui;

import android.util.Log;

class HomePostsPageErrorListener
        implements c.c.c.r.a_2 {

    final HomeFragment home;

    /**
     * Only logs the error; no paging or loading state is changed here.
     */
    @Override
    public void a(c.c.c.w volleyError) {
        Log.e("aaaa", volleyError.toString());
    }

    HomePostsPageErrorListener(HomeFragment homeFragmentVar) {
        this.home = homeFragmentVar;
    }
}
