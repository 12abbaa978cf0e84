/*
 * Runs once the map picker's style has loaded. It hides the loading view and centres the camera on
 * the ad's stored position or a fallback. It then drops a marker at that same point using the
 * picker's bitmap.
 */
package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

class MapPickerStyleCallback implements com.mapbox.mapboxsdk.maps.Style.OnStyleLoaded {
    final ActivityMapPicker picker;
    final com.mapbox.mapboxsdk.maps.MapboxMap map;

    MapPickerStyleCallback(ActivityMapPicker a, com.mapbox.mapboxsdk.maps.MapboxMap mapboxMap) {
        picker = a;
        map = mapboxMap;
    }

    public void onStyleLoaded(com.mapbox.mapboxsdk.maps.Style style) {

        picker.hideLoading();
        // These are fallback coordinates, used when a default from AppSettings can't be parsed as
        // a double. If the latitude parses but the longitude throws, the new latitude is kept with
        // the fallback longitude.
        Double lat = 35.6988092;
        Double longi = 51.3234676;
        try {
            lat = Double.parseDouble(AppSettings.getInstance(picker).getDefaultLatitude());
            longi = Double.parseDouble(AppSettings.getInstance(picker).getDefaultLongitude());
        } catch (Exception e) {
        }


        com.mapbox.mapboxsdk.annotations.Icon markerIcon = com.mapbox.mapboxsdk.annotations.IconFactory.getInstance(picker).fromBitmap(picker.markerBitmap);

        // An empty picker latitude or longitude falls back to the default. A non-empty value must
        // parse as a double, since no exception is caught here.
        Double latt = picker.latitude.equalsIgnoreCase("") ? lat : Double.parseDouble(picker.latitude);
        Double longg = picker.longitude.equalsIgnoreCase("") ? longi : Double.parseDouble(picker.longitude);
        // The camera and the marker share the same point, viewed at zoom 14 with a tilt of 10
        // degrees.
        CameraPosition position = new CameraPosition.Builder().target(new LatLng(latt,
                longg))
                .zoom(14.0)
                .tilt(10.0)
                .build();

        map.setCameraPosition(position);

        map.addMarker(new MarkerOptions().
                icon(markerIcon)
                .position(new LatLng(latt, longg))
                .title(picker.getString(R.string.ad_location_title)));

    }

}
