package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Receives the marker image of an ad's map and then loads the style with it; if the image
 * cannot be loaded the map's default marker is used.
 */
class MapMarkerTarget extends CustomTarget<Bitmap> {
    final MapReadyListener listener;
    final MapboxMap map;
    final String style;

    MapMarkerTarget(MapReadyListener listener, MapboxMap map, String style) {
        this.listener = listener;
        this.map = map;
        this.style = style;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        map.setStyle(style, new AdMapStyleCallback(listener, map, IconFactory.getInstance(listener.parent.activity).fromBitmap(bitmap)));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        map.setStyle(style, new AdMapStyleCallback(listener, map, null));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
