/*
 * Opens ProfileActivity from the edit-advertise screen for a result with request code 4, so the
 * outcome comes back to this activity's onActivityResult under that code.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class OpenProfileFromEditListener implements View.OnClickListener {
    final ActivityEditAdvertise activity;

    OpenProfileFromEditListener(ActivityEditAdvertise editAdvertiseActivity) {
        activity = editAdvertiseActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        activity.startActivityForResult(intent, 4);
    }
}
