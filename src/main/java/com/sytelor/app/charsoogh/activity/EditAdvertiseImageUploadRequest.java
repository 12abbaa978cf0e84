/*
 * Volley string request that uploads one image for the advertise edit screen, sending the image
 * path and an uploadImage action as form parameters.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class EditAdvertiseImageUploadRequest extends com.android.volley.toolbox.StringRequest {
    final ActivityEditAdvertise activity;
    final String imagePath;

    EditAdvertiseImageUploadRequest(ActivityEditAdvertise advertise, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String imagePath) {
        super(method, url, listener, errorListener);
        this.activity = advertise;
        this.imagePath = imagePath;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "uploadImage");
        params.put("img", imagePath);
        return params;
    }
}
