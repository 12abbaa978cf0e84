// Stand-in for com.mapbox.mapboxsdk.location.LocationComponent (mapbox-android-sdk, not loadable on
// this JVM): takes the device fixes the app hands it and, while enabled in tracking camera mode,
// moves the map's camera onto each one. It runs no location engine of its own (the app activates
// it without the default one and feeds it through forceLocationUpdate) and draws no puck, so the
// render mode changes nothing.
package com.mapbox.mapboxsdk.location;

import android.location.Location;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class LocationComponent {

    /** The camera mode that follows the fixes (the app passes it as 24). */
    private static final int TRACKING = 24;

    private final MapboxMap map;
    private boolean enabled;
    private int cameraMode;

    public LocationComponent(MapboxMap map) {
        this.map = map;
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public void setRenderMode(int renderMode) {
    }

    public void forceLocationUpdate(Location location) {
        if (enabled && cameraMode == TRACKING && location != null) {
            map.setCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(location.getLatitude(), location.getLongitude())).build());
        }
    }
}
