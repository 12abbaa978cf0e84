// Stand-in for com.mapbox.mapboxsdk.Mapbox (mapbox-android-sdk, whose map needs native libraries
// that cannot load on this JVM): keeps the access token the app sets, for the screens that read
// it back.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;
    private String accessToken;

    private Mapbox() {
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) instance = new Mapbox();
        instance.accessToken = accessToken;
        return instance;
    }

    public static synchronized String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
