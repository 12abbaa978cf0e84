package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Form fields that post the advertise. The JSON goes as its string form, next to the images and
 * main image values.
 */
class PostAdvertiseRequest extends c.c.c.a.m_2 {
    final ActivityEditAdvertise activity;
    final JSONObject json;
    final String images;
    final String mainImage;

    PostAdvertiseRequest(ActivityEditAdvertise activity, int method, String url, c.c.c.r.b_2<String> listener, c.c.c.r.a_2 errorListener, JSONObject json, String images, String mainImage) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.json = json;
        this.images = images;
        this.mainImage = mainImage;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "postingData");
        params.put("json", json.toString());
        params.put("images", images);
        params.put("main_image", mainImage);
        return params;
    }
}
