package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Upload request carrying the image data.
 */
class ImageUploadRequest extends c.c.c.a.m_2 {
    final ActivityNewAdvertise activity;
    final String imageData;

    ImageUploadRequest(ActivityNewAdvertise activity,
                       int method,
                       String url,
                       c.c.c.r.b_2 listener,
                       c.c.c.r.a_2 errorListener,
                       String imageData) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.imageData = imageData;
    }

    @Override
    protected Map<String, String> q() {
        // The map holds two entries: "action" set to "uploadImage" and "img" set to the data
        // passed at construction.
        Map<String, String> params = new HashMap<>();
        params.put("action", "uploadImage");
        params.put("img", imageData);
        return params;
    }
}
