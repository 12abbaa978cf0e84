/*
 * Builds the POST form for the category fields request. Volley calls getParams only when it
 * encodes the body, so the category and city are read from the sort screen at send time, not when
 * loadCategoryFields creates the request.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The sort screen's fields request: the chosen category's fields and the districts, for the city.
 */
class SortFieldsRequest extends com.android.volley.toolbox.StringRequest {
    final SortActivity activity;

    SortFieldsRequest(SortActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The reply to getCatFields goes to the SortFieldsResponseListener that loadCategoryFields
        // passes to the constructor.
        params.put("action", "getCatFields");
        params.put("catId", activity.categoryId);
        params.put("city", activity.settings.getCityId());
        return params;
    }
}
