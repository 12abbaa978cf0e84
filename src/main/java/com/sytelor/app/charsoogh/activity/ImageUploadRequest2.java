package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Upload request whose map holds the action name and the image path string.
 */
class ImageUploadRequest2 extends c.c.c.a.m_2 {
    final ActivityEditAdvertise activity;
    final String imagePath;

    ImageUploadRequest2(ActivityEditAdvertise advertise, int method, String url, c.c.c.r.b_2 listener, c.c.c.r.a_2 errorListener, String imagePath) {
        super(method, url, listener, errorListener);
        this.activity = advertise;
        this.imagePath = imagePath;
    }

    @Override
    protected Map<String, String> q() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "uploadImage");
        // The value sent is the imagePath string as given, under the key "img".
        params.put("img", imagePath);
        return params;
    }
}
