package core.listing.app.ads.fragment;

/**
 * Paging of the featured list: asks for the next page as the end of the list comes into view.
 */
class PremiumPagingCallback implements com.paginate.Paginate.Callbacks {
    final PremiumFragment fragment;

    PremiumPagingCallback(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadPage(fragment.page + 1);
    }

    @Override
    public boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return fragment.endReached;
    }
}
