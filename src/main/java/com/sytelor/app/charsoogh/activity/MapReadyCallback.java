package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import ir.turboo.app.android.R;

class MapReadyCallback implements com.mapbox.mapboxsdk.maps.P.b_2 {
    final MapLocationCallback owner;
    final com.mapbox.mapboxsdk.maps.B map;
    final com.mapbox.mapboxsdk.annotations.d_2 icon;

    MapReadyCallback(MapLocationCallback owner, com.mapbox.mapboxsdk.maps.B map, com.mapbox.mapboxsdk.annotations.d_2 icon) {
        this.owner = owner;
        this.map = map;
        this.icon = icon;
    }

    /**
     * Places the ad's marker and centres the camera on it.
     */
    @Override
    public void a(com.mapbox.mapboxsdk.maps.P style) {

        map.a(new MarkerOptions()
                .a(new LatLng(
                        owner.latitude, owner.longitude
                ))
                .b(owner.parent.activity.getString(R.string.ad_location_title))
                .b(icon)
        );

        CameraPosition cameraPosition = new CameraPosition.a_2()
                .a(new LatLng(
                        owner.latitude, owner.longitude
                ))
                .c(14.0)
                .b(10.0)
                .a();

        map.a(cameraPosition);

    }
}
