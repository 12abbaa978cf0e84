/*
 * Opens the map picker from the ad edit screen, passing the current latitude and longitude as the
 * lat and long extras. The result returns to the activity under the MAP_REQUEST code.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class OpenMapPickerListener implements View.OnClickListener {
    final ActivityEditAdvertise activity;

    OpenMapPickerListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ActivityMapPicker.class);
        i.putExtra("lat", activity.latitude);
        i.putExtra("long", activity.longitude);
        activity.startActivityForResult(i, ActivityEditAdvertise.MAP_REQUEST);
    }
}
