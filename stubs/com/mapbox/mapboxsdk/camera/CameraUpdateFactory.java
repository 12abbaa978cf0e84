// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory (mapbox-android-sdk, not loadable on
// this JVM).
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
