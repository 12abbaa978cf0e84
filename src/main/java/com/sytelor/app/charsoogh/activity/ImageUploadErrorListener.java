/*
 * Handles a failed image upload on the advertise edit screen by hiding the progress view and
 * showing a short upload-error toast; the image is not added to the list.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

class ImageUploadErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityEditAdvertise advertise;

    ImageUploadErrorListener(ActivityEditAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        advertise.hideProgress();
        Toast.makeText(advertise, R.string.error_uploading_image, Toast.LENGTH_SHORT).show();
    }
}
