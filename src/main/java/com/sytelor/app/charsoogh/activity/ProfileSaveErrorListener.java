package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * A failed profile save keeps the form as typed and says the connection failed; saving again
 * retries.
 */
class ProfileSaveErrorListener implements com.android.volley.Response.ErrorListener {
    final ProfileActivity activity;

    ProfileSaveErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideLoading();
        Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
    }
}
