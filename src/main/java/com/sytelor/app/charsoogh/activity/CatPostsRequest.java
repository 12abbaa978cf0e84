/*
 * Volley string request that asks the server for one page of a category's posts, with the filters
 * sent as form parameters. Page, featured, thumbnail, district and field filters are fixed at
 * construction. City, price range and category id are read from ActivityCatArchive when
 * getParams() runs.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class CatPostsRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityCatArchive archive;
    final int page;
    final boolean featured;
    final String hasThumbnail;
    final String districtId;
    final String fieldData;

    CatPostsRequest(ActivityCatArchive archive, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page, boolean featured, String hasThumbnail, String districtId, String fieldData) {
        super(method, url, listener, errorListener);
        this.archive = archive;
        this.page = page;
        this.featured = featured;
        this.hasThumbnail = hasThumbnail;
        this.districtId = districtId;
        this.fieldData = fieldData;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getCatPosts");
        params.put("page", page + "");
        params.put("city", archive.settings.getCity());
        // The featured key is sent only when the flag is true, so its value is always "true".
        if (featured) {
            params.put("featured", featured + "");
        }
        // Any non-null hasThumbnail sends "yes"; the passed value itself is never sent.
        if (hasThumbnail != null) {
            params.put("hasTumbnail", "yes");
        }
        if (districtId != null) {
            params.put("districtId", districtId);
        }
        if (fieldData != null) {
            params.put("field_data", fieldData);
        }
        // Price bounds are sent as a pair: if either one is null, neither is sent.
        if (archive.minPrice != null && archive.maxPrice != null) {
            params.put("min", archive.minPrice);
            params.put("max", archive.maxPrice);
        }
        // catId is read from the activity on every call, so it reflects the category at send time.
        params.put("catId", archive.catId);
        return params;
    }
}
