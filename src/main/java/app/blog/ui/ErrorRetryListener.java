/*
 * On a failed favorites request, hides the loading view and shows the error view with a retry
 * action that loads the data again.
 */
package app.blog.ui;

class ErrorRetryListener implements com.android.volley.Response.ErrorListener {
    final FavoriteFragment owner;

    ErrorRetryListener(FavoriteFragment favoriteFragment) {
        this.owner = favoriteFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.owner.hideLoading();
        this.owner.showError(new RetryRunnable(this));
    }
}
