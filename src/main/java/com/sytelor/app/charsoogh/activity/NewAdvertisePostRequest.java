/*
 * Volley string request that submits a new ad as form parameters. It sends a fixed postingData
 * action, the ad fields serialized into one JSON string, and the images and main image strings as
 * they were passed to the constructor.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class NewAdvertisePostRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityNewAdvertise advertise;
    final JSONObject postData;
    final String images;
    final String mainImage;

    NewAdvertisePostRequest(ActivityNewAdvertise advertise, int method, String url,
                             com.android.volley.Response.Listener<String> responseListener,
                             com.android.volley.Response.ErrorListener errorListener,
                             JSONObject postData, String images, String mainImage) {
        super(method, url, responseListener, errorListener);
        this.advertise = advertise;
        this.postData = postData;
        this.images = images;
        this.mainImage = mainImage;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads this map when it builds the request body. The values therefore come from
        // the fields fixed at construction, with postData serialized at send time.
        Map<String, String> map = new HashMap<>();
        map.put("action", "postingData");
        map.put("json", postData.toString());
        map.put("images", images);
        map.put("main_image", mainImage);
        return map;
    }
}
