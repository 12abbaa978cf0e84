package com.sytelor.app.charsoogh.activity;

/**
 * Paging hooks: onLoadMore() loads the next page, hasLoadedAllItems() reports that all pages are loaded, and isLoading() reports a
 * load in progress.
 */
class CatArchivePagingCallback implements com.paginate.Paginate.Callbacks {
    final ActivityCatArchive archive;

    CatArchivePagingCallback(ActivityCatArchive archive) {
        this.archive = archive;
    }

    @Override
    public void onLoadMore() {
        archive.page++;
        // Set before loadPosts, so isLoading() is already true while the request runs.
        archive.loading = true;
        archive.loadPosts(archive.page, archive.featured, archive.hasThumb, archive.districtId, archive.fieldsData);
    }

    @Override
    public boolean hasLoadedAllItems() {
        return archive.endReached;
    }

    @Override
    public boolean isLoading() {
        return archive.loading;
    }
}
