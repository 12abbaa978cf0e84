/*
 * Feeds the pager's callbacks from the blog activity's shared page, loading and lastPageReached
 * fields, and fetches the next page when the pager asks for one.
 */
package com.sytelor.app.charsoogh.activity;

class BlogPagingCallback implements com.paginate.Paginate.Callbacks {

    final ActivityBlog activity;

    BlogPagingCallback(ActivityBlog activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.page++;
        // Set before the fetch so isLoading reports true and the pager holds off further calls
        // until the request's outcome clears it.
        activity.loading = true;
        activity.loadPosts(activity.page, activity.categoryId);
    }

    @Override
    public boolean hasLoadedAllItems() {
        return activity.lastPageReached;
    }

    @Override
    public boolean isLoading() {
        return activity.loading;
    }

}
