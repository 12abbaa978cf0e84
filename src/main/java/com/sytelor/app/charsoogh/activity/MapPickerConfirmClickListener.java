package com.sytelor.app.charsoogh.activity;

import android.view.View;

class MapPickerConfirmClickListener implements View.OnClickListener {
    final ActivityMapPicker picker;

    MapPickerConfirmClickListener(ActivityMapPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the map has no center. Both flags are cleared before setLocation
        // runs.
        if (picker.map.getCenter() != null) {
            picker.trackLocation = false;
            picker.zoomToLocation = false;
            picker.setLocation(picker.map.getCenter());
        }
    }
}
