package com.sytelor.app.charsoogh.activity;

class BlogPagingCallback implements c.k.a_2.a_3 {

    final ActivityBlog activity;

    BlogPagingCallback(ActivityBlog activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Page is advanced and loading is set before the load starts, so the loading flag is
        // already true during it.
        activity.page++;
        activity.loading = true;
        activity.loadPosts(activity.page, activity.categoryId);
    }

    @Override
    public boolean b() {
        return activity.allLoaded;
    }

    @Override
    public boolean t() {
        return activity.loading;
    }

}
