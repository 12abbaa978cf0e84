package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;

class MapPickerClickListener2 implements  com.mapbox.mapboxsdk.maps.B.o_2 {

    final ActivityMapPicker picker;
    final com.mapbox.mapboxsdk.maps.B map;

    MapPickerClickListener2(ActivityMapPicker picker, com.mapbox.mapboxsdk.maps.B map) {
        this.picker = picker;
        this.map = map;
    }

    @Override
    public boolean a( LatLng latLng) {
        // Replace any previous marker with one at the tapped point
        map.b();
        // The icon is rebuilt from the picker's markerImage on every tap.
        com.mapbox.mapboxsdk.annotations.d_2 icon = com.mapbox.mapboxsdk.annotations.e_2.a(picker).a(picker.markerImage);

        // The marker gets a new LatLng built from the tapped point's two coordinates rather than
        // the passed object.
        map.a(new MarkerOptions()
                .b(icon)
                .a(new LatLng(latLng.a(), latLng.b())));
        return true;
    }
}
