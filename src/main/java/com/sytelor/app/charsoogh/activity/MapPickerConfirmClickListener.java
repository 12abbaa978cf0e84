package com.sytelor.app.charsoogh.activity;

import android.view.View;

class MapPickerConfirmClickListener implements View.OnClickListener {
    final ActivityMapPicker picker;

    MapPickerConfirmClickListener(ActivityMapPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the map has no style loaded. Both flags are cleared before setLocation
        // runs.
        if (picker.mapboxMap.getStyle() != null) {
            picker.trackLocation = false;
            picker.zoomToLocation = false;
            picker.setLocation(picker.mapboxMap.getStyle());
        }
    }
}
