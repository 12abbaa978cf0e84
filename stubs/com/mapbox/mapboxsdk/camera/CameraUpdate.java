// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate (mapbox-android-sdk, not loadable on this
// JVM): a camera move, made by CameraUpdateFactory.
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
