/*
 * On any Volley error while loading categories, shows the activity's retry view; retrying calls
 * loadData again through CategoryErrorRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

class CategoryErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActvitySelectCategory activity;

    CategoryErrorCallback(ActvitySelectCategory actvitySelectCategory) {
        activity = actvitySelectCategory;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new CategoryErrorRetryRunnable(this));
    }
}
