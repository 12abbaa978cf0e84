/*
 * Receives location engine results for ActivityMapPicker. A fix is pushed to the map's location
 * component and the picker's point is moved to it, and each step is guarded by its own one-shot
 * flag on the picker. A result without a fix, or a failure, shows the same short toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.location.Location;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;

import ir.turboo.app.android.R;

/**
 * The device's fix for the map picker: the first one after the location button moves the pin and
 * the camera there.
 */
class PickerLocationCallback implements com.mapbox.android.core.location.LocationEngineCallback<com.mapbox.android.core.location.LocationEngineResult> {
    final ActivityMapPicker picker;

    PickerLocationCallback(ActivityMapPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onSuccess(com.mapbox.android.core.location.LocationEngineResult result) {
        Location location = result.getLastLocation();
        if (location == null) {
            Toast.makeText(picker, picker.getString(R.string.location_not_recived_yet), Toast.LENGTH_SHORT).show();
            return;
        }
        // While trackLocation stays set, later fixes skip the forced update.
        if (!picker.trackLocation) {
            picker.mapboxMap.getLocationComponent().forceLocationUpdate(location);
            picker.trackLocation = true;
        }
        // zoomToLocation is a separate flag, so the point is moved once even if tracking was
        // already switched on.
        if (!picker.zoomToLocation) {
            picker.showPoint(new LatLng(location.getLatitude(), location.getLongitude()));
            picker.zoomToLocation = true;
        }
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        Toast.makeText(picker, picker.getString(R.string.location_not_recived_yet), Toast.LENGTH_SHORT).show();
    }
}
