/*
 * Handles the image upload reply for the advertise edit screen. The progress view is hidden first.
 * On success, the uploaded bitmap, its local path and the server's image id are added to the
 * images adapter.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.sytelor.app.charsoogh.adapter.ImagesAdapter;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class ImageUploadResponseListener implements com.android.volley.Response.Listener<String> {
    final Bitmap bitmap;
    final String path;
    final ActivityEditAdvertise advertise;

    ImageUploadResponseListener(ActivityEditAdvertise advertise, Bitmap bitmap, String path) {
        this.advertise = advertise;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void onResponse(String response) {
        advertise.hideProgress();
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.get("status").toString();
            // Status is compared as text, so both a JSON boolean true and the string "true" count
            // as success; anything else shows the upload-error toast.
            if (status.equalsIgnoreCase("true")) {
                String id = obj.get("id").toString();
                ((ImagesAdapter) advertise.imagesRecycler.getAdapter()).addImage(bitmap, path, id);
            } else {
                Toast.makeText(advertise, R.string.error_uploading_image, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            advertise.hideProgress();
            Toast.makeText(advertise, R.string.error_uploading_image, Toast.LENGTH_SHORT).show();
        }
    }
}
