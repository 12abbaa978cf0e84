// Stand-in for com.mapbox.mapboxsdk.maps.OnMapReadyCallback (mapbox-android-sdk, not loadable on
// this JVM).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
