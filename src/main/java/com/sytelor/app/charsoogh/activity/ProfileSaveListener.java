/*
 * Handles the server reply to a profile save. A JSON status of true stores the entered email,
 * shows a toast and finishes the screen. Any other status, or a reply that fails to parse, offers
 * a retry through ProfileSaveRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class ProfileSaveListener implements com.android.volley.Response.Listener<String> {
    final ProfileActivity activity;

    ProfileSaveListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // status is compared as text ignoring case, so a boolean true and the string "TRUE"
            // both count. A missing key makes get throw, and the catch below handles it.
            if (jsonObject.get("status").toString().equalsIgnoreCase("true")) {
                // The email is read from the field at reply time, not from the request that was
                // sent.
                activity.session.setUserEmail(activity.emailEt.getText().toString());
                Toast.makeText(activity, activity.getString(R.string.your_data_saved_correctly), Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                activity.showRetry(new ProfileSaveRetryRunnable(this));
            }
        } catch (Exception e) {
            activity.showRetry(new ProfileSaveRetryRunnable(this));
        }
    }
}
