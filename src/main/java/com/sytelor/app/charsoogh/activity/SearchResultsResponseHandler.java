/*
 * Handles one page of search results, storing the parsed array in the activity's results before
 * using it.
 */
package com.sytelor.app.charsoogh.activity;

import org.json.JSONArray;
import org.json.JSONException;

class SearchResultsResponseHandler implements com.android.volley.Response.Listener<String> {
    final SearchActivity activity;
    final int page;

    SearchResultsResponseHandler(SearchActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        // isLoading is cleared before parsing, so it is false on every path, including a failed
        // parse.
        activity.isLoading = false;
        if (page == 1)
            activity.hideLoading();
        try {
            activity.results = new JSONArray(response);
        } catch (JSONException e) {
            e.printStackTrace();
            // A page that cannot be read fails as a request does.
            new SearchErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e));
            return;
        }
        // Page 1 builds the list through showResults; later pages append to the existing adapter.
        if (page == 1)
            activity.showResults();
        else {
            try {
                activity.adapter.addPosts((activity.results));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A page with fewer than ten items, say seven, marks the last page and stops further
        // loading; exactly ten leaves paging on.
        if (activity.results.length() < 10) {
            activity.scrollListener.setHasMoreDataToLoad(false);
            activity.isLastPage = true;
        }
    }
}
