/*
 * Connects the Paginate library to BlogFragment. It reports the fragment's loading and lastPage
 * flags, and when the list nears its end it increments the page and requests that page with the
 * current category.
 */
package app.blog.ui;

class BlogPagingCallback implements com.paginate.Paginate.Callbacks {
    final BlogFragment fragment;
    BlogPagingCallback(BlogFragment blogFragment) {
        this.fragment = blogFragment;
    }
    @Override
    public void onLoadMore() {
        this.fragment.page++;
        this.fragment.loading = true;
        this.fragment.loadPage(this.fragment.page, this.fragment.catId);
    }
    @Override
    public boolean hasLoadedAllItems() {
        return this.fragment.lastPage;
    }
    @Override
    public boolean isLoading() {
        return this.fragment.loading;
    }
}
