/*
 * Handles the reply to one image upload for a new advertise, holding the uploaded bitmap and its
 * file path until the reply arrives. On a true status the server's image id is added with them to
 * the images adapter; a false status or any parse failure shows the upload-error message instead.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.sytelor.app.charsoogh.adapter.ImagesAdapter;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class ImageUploadResponseHandler implements com.android.volley.Response.Listener<String> {
    final ActivityNewAdvertise activity;
    final Bitmap bitmap;
    final String path;

    ImageUploadResponseHandler(ActivityNewAdvertise activity, Bitmap bitmap, String path) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.path = path;
    }

    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        try {
            JSONObject mainObject = new JSONObject(response);
            // Status is compared as text without case, so both a JSON boolean true and a string
            // "TRUE" count as success.
            if (mainObject.get("status").toString().equalsIgnoreCase("true")) {
                String imageId = mainObject.get("id").toString();
                ((ImagesAdapter) activity.imagesRecycler.getAdapter()).addImage(bitmap,
                        path, imageId);
            } else {
                Toast.makeText(activity, R.string.error_uploading_image, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            activity.hideProgress();
            Toast.makeText(activity, R.string.error_uploading_image, Toast.LENGTH_SHORT).show();
        }
    }
}
