/*
 * Volley string request for one page of search results. The constructor takes the page number and
 * filters. getParams adds each optional filter only when it is present, and reads the search term,
 * price range and city from the activity when Volley builds the body.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class SearchContentRequest extends com.android.volley.toolbox.StringRequest {
    final int page;
    final boolean featured;
    final String hasTumbnail;
    final String districtId;
    final String category;
    final String fieldData;
    final SearchActivity activity;

    SearchContentRequest(SearchActivity searchActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page, boolean featured, String hasThumbnail, String districtId, String category, String fieldData) {
        super(method, url, listener, errorListener);

        activity = searchActivity;
        this.page = page;
        this.featured = featured;
        hasTumbnail = hasThumbnail;
        this.districtId = districtId;
        this.category = category;
        this.fieldData = fieldData;
    }

    // Request parameters.
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "searchContent");
        // The page goes as a decimal string, for example 2 becomes "2".
        params.put("page", page + "");
        params.put("term", activity.searchTerm);
        // featured is sent only when true, and then as "true"; false leaves the key out.
        if (featured)
            params.put("featured", featured + "");
        // Any non-null hasThumbnail argument sends "true", whatever its text, so "false" also
        // sends "true".
        if (hasTumbnail != null) {
            params.put("hasTumbnail", "true");
        }
        if (districtId != null) {
            params.put("districtId", districtId);
        }
        if (category != null) {
            params.put("category", category);
        }
        if (fieldData != null) {
            params.put("field_data", fieldData);
        }
        // The price range is sent only as a pair: when just one of min or max is set, neither is
        // sent.
        if (activity.minPrice != null && activity.maxPrice != null){
            params.put("min", activity.minPrice);
            params.put("max", activity.maxPrice);
        }
        params.put("city", activity.settings.getCityId());

        return params;
    }
}
