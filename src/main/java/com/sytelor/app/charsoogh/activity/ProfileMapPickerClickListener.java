/*
 * Opens the map picker for the profile, tagging the launch as a profile one. The picked location
 * comes back to the profile activity's onActivityResult, matched by ProfileActivity.MAP_REQUEST.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class ProfileMapPickerClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileMapPickerClickListener(ProfileActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ActivityMapPicker.class);

        // The "type" extra is sent on every launch, even when no earlier coordinates are added.
        i.putExtra("type", "profile");
        // Earlier coordinates are sent only when both are non-empty. The result returns with
        // request code 14.
        if (!activity.latitude.equalsIgnoreCase("") && !activity.longitude.equalsIgnoreCase("")) {
            i.putExtra("lat", activity.latitude);
            i.putExtra("long", activity.longitude);
        }
        activity.startActivityForResult(i, ProfileActivity.MAP_REQUEST);

    }
}
