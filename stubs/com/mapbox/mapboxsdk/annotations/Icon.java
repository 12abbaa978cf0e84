// Stand-in for com.mapbox.mapboxsdk.annotations.Icon (mapbox-android-sdk, not loadable on this
// JVM): the image a marker is drawn with.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {

    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
