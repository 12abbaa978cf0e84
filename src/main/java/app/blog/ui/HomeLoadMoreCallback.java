package app.blog.ui;

class HomeLoadMoreCallback
        implements com.paginate.Paginate.Callbacks {

    final HomeFragment home;

    // Loads the next page of posts
    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so the first load-more after page 1 fetches
        // page 2.
        this.home.page++;
        this.home.loading = true;
        this.home.loadPage(this.home.page);
    }

    // Whether all pages have been loaded
    @Override
    public boolean hasLoadedAllItems() {
        return this.home.endReached;
    }

    // Whether a page is being loaded
    @Override
    public boolean isLoading() {
        return this.home.loading;
    }

    HomeLoadMoreCallback(HomeFragment home) {
        this.home = home;
    }
}
