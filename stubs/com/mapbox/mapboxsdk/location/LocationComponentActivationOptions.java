// Stand-in for com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
// (mapbox-android-sdk, not loadable on this JVM): how the map's location component is started. The
// stand-in component runs no location engine of its own, so there is nothing to choose.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {

    private LocationComponentActivationOptions() {
    }

    public static Builder builder(Context context, Style style) {
        return new Builder();
    }

    public static final class Builder {

        public Builder useDefaultLocationEngine(boolean useDefaultLocationEngine) {
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions();
        }
    }
}
