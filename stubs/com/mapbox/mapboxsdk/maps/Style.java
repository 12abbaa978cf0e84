// Stand-in for com.mapbox.mapboxsdk.maps.Style (mapbox-android-sdk, not loadable on this JVM): the
// map's loaded style. Nothing is rendered, so a style holds no layers or images.
package com.mapbox.mapboxsdk.maps;

public class Style {

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    Style() {
    }
}
