package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class SearchErrorListener implements com.android.volley.Response.ErrorListener {
    final SearchActivity activity;

    SearchErrorListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    // Called when the request fails.
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // A later page is asked for again on the next scroll; a first page shows the error panel
        // with a retry.
        activity.isLoading = false;
        if (activity.currentPage > 1)
            activity.currentPage--;
        else
            activity.showError(new SearchRetryRunnable(this));
        Log.e("aaaa", error.toString());
    }
}
