/*
 * Volley string request that posts an advertise. It sends the action postingData, the advertise
 * JSON as text, and the images and main image strings given at construction.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class PostAdvertiseRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityEditAdvertise activity;
    final JSONObject json;
    final String images;
    final String mainImage;

    PostAdvertiseRequest(ActivityEditAdvertise activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, JSONObject json, String images, String mainImage) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.json = json;
        this.images = images;
        this.mainImage = mainImage;
    }

    /**
     * The JSON is serialized here, when Volley builds the body, so changes made to the object
     * after construction are still sent; images and mainImage are sent as given.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "postingData");
        params.put("json", json.toString());
        params.put("images", images);
        params.put("main_image", mainImage);
        return params;
    }
}
