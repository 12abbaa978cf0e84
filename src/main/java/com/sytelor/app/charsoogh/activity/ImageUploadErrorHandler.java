/*
 * On a failed image upload for a new advertise, hides the progress view and shows a short
 * upload-error message, leaving the image list unchanged.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

class ImageUploadErrorHandler implements com.android.volley.Response.ErrorListener {
    final ActivityNewAdvertise activity;

    ImageUploadErrorHandler(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideProgress();
        Toast.makeText(activity,
                R.string.error_uploading_image, Toast.LENGTH_SHORT).show();
    }
}
