package app.blog.ui;

/**
 * On a failed favourites request, hides loading and shows an error whose retry reloads.
 */
class ErrorRetryListener implements c.c.c.r.a_2 {
    final FavoriteFragment owner;

    ErrorRetryListener(FavoriteFragment favoriteFragment) {
        this.owner = favoriteFragment;
    }

    @Override
    public void a(c.c.c.w obj) {
        this.owner.hideLoading();
        this.owner.showError(new RetryRunnable(this));
    }
}
