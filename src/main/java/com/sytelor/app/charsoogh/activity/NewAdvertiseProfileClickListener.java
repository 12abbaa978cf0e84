/*
 * Opens the profile screen from the new-advertise screen, asking for a result under request code 4
 * so the activity can match the reply.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class NewAdvertiseProfileClickListener implements View.OnClickListener {
    final ActivityNewAdvertise activity;

    NewAdvertiseProfileClickListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, ProfileActivity.class), 4);
    }
}
