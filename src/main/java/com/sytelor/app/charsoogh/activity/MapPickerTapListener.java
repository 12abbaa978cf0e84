package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

class MapPickerTapListener implements  com.mapbox.mapboxsdk.maps.MapboxMap.OnMapClickListener {

    final ActivityMapPicker picker;
    final com.mapbox.mapboxsdk.maps.MapboxMap map;

    MapPickerTapListener(ActivityMapPicker picker, com.mapbox.mapboxsdk.maps.MapboxMap map) {
        this.picker = picker;
        this.map = map;
    }

    @Override
    public boolean onMapClick( LatLng latLng) {
        // Replace any previous marker with one at the tapped point
        map.clear();
        // The icon is rebuilt from the picker's markerBitmap on every tap.
        com.mapbox.mapboxsdk.annotations.Icon icon = com.mapbox.mapboxsdk.annotations.IconFactory.getInstance(picker).fromBitmap(picker.markerBitmap);

        // The marker gets a new LatLng built from the tapped point's two coordinates rather than
        // the passed object.
        map.addMarker(new MarkerOptions()
                .icon(icon)
                .position(new LatLng(latLng.getLatitude(), latLng.getLongitude())));
        return true;
    }
}
