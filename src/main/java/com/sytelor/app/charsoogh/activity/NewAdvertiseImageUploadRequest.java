/*
 * Posts one encoded image for a new advertise as form parameters, with an upload action name and
 * the image data given to the constructor.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class NewAdvertiseImageUploadRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityNewAdvertise activity;
    final String imageData;

    NewAdvertiseImageUploadRequest(ActivityNewAdvertise activity,
                       int method,
                       String url,
                       com.android.volley.Response.Listener listener,
                       com.android.volley.Response.ErrorListener errorListener,
                       String imageData) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.imageData = imageData;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "uploadImage");
        params.put("img", imageData);
        return params;
    }
}
