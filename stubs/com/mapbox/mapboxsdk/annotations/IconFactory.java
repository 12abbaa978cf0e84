// Stand-in for com.mapbox.mapboxsdk.annotations.IconFactory (mapbox-android-sdk, not loadable on
// this JVM): makes marker icons from bitmaps.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {

    private static final IconFactory instance = new IconFactory();

    private IconFactory() {
    }

    public static IconFactory getInstance(Context context) {
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon(bitmap);
    }
}
