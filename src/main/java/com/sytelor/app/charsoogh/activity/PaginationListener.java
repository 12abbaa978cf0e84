package com.sytelor.app.charsoogh.activity;

class PaginationListener implements com.paginate.Paginate.Callbacks {
    final SearchActivity activity;

    PaginationListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    // Loads the next page of results.
    @Override
    public void onLoadMore() {
        // The page counter advances before the request. isLoading stays true until the activity
        // resets it.
        activity.currentPage++;
        activity.isLoading = true;
        activity.searchContent(activity.currentPage, activity.featured, activity.hasThumb, activity.districtId, activity.category, activity.fieldsData);
    }

    // Whether the last page has been reached.
    @Override
    public boolean hasLoadedAllItems() {
        return activity.isLastPage;
    }

    // Whether a page is being loaded.
    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }
}
