/*
 * Once the map style has loaded, puts one marker at the owner's latitude and longitude and moves
 * the camera to that point. The owner supplies the coordinates, and its parent activity supplies
 * the marker's title string.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import ir.turboo.app.android.R;

class AdMapStyleCallback implements com.mapbox.mapboxsdk.maps.Style.OnStyleLoaded {
    final MapReadyListener owner;
    final com.mapbox.mapboxsdk.maps.MapboxMap map;
    final com.mapbox.mapboxsdk.annotations.Icon icon;

    AdMapStyleCallback(MapReadyListener owner, com.mapbox.mapboxsdk.maps.MapboxMap map, com.mapbox.mapboxsdk.annotations.Icon icon) {
        this.owner = owner;
        this.map = map;
        this.icon = icon;
    }

    /**
     * Places the ad's marker and centres the camera on it.
     */
    @Override
    public void onStyleLoaded(com.mapbox.mapboxsdk.maps.Style style) {

        map.addMarker(new MarkerOptions()
                .position(new LatLng(
                        owner.latitude, owner.longitude
                ))
                .title(owner.parent.activity.getString(R.string.ad_location_title))
                .icon(icon)
        );

        // The camera targets the same point as the marker, at zoom 14 with a 10-degree tilt. It is
        // set at once rather than animated, so the marker starts in view.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(
                        owner.latitude, owner.longitude
                ))
                .zoom(14.0)
                .tilt(10.0)
                .build();

        map.setCameraPosition(cameraPosition);

    }
}
