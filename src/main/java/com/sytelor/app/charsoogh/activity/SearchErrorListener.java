package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class SearchErrorListener implements c.c.c.r.a_2 {
    final SearchActivity activity;

    SearchErrorListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    // Called when the request fails.
    @Override
    public void a(c.c.c.w error) {
        // Only logs the error; no error panel or retry is shown.
        Log.e("aaaa", error.toString());
    }
}
