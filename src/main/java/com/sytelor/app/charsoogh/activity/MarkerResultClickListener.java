/*
 * Confirms the picked location. When the map holds a marker, the first marker's coordinates go
 * back to the caller as the result; otherwise a toast asks the user to pick a point.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mapbox.mapboxsdk.annotations.Marker;

import ir.turboo.app.android.R;

class MarkerResultClickListener implements View.OnClickListener {

    final ActivityMapPicker picker;

    MarkerResultClickListener(ActivityMapPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // A null map and an empty marker list both lead to the toast, and the screen stays open.
        if (picker.mapboxMap != null && picker.mapboxMap.getMarkers().size() > 0) {
            Marker marker1 = picker.mapboxMap.getMarkers().get(0);

            Intent intent = new Intent();
            // Coordinates are sent as strings, so a latitude of 35.7 arrives as "35.7" and the
            // caller must parse it back.
            intent.putExtra("lat", "" + marker1.getPosition().getLatitude());
            intent.putExtra("long", "" + marker1.getPosition().getLongitude());
            picker.setResult(Activity.RESULT_OK, intent);
            picker.finish();

        } else {

            Toast.makeText(picker, picker.getString(R.string.please_select_location), Toast.LENGTH_SHORT).show();

        }
    }

}
