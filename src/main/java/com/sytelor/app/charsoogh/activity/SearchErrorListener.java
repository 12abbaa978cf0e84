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
        // Only logs the error; no error panel or retry is shown.
        Log.e("aaaa", error.toString());
    }
}
