/*
 * Glide target that receives a loaded bitmap and adds it to an ImagesAdapter, together with its
 * encoded form and the path it was loaded from.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.sytelor.app.charsoogh.adapter.ImagesAdapter;

class AdvertiseImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final AdvertiseDataListener holder;
    final ImagesAdapter adapter;
    /**
     * Passed unchanged to addImage, so the adapter entry keeps the image's source path.
     */
    final String imagePath;

    AdvertiseImageTarget(AdvertiseDataListener holder, ImagesAdapter adapter, final String imagePath) {
        super();
        this.holder = holder;
        this.adapter = adapter;
        this.imagePath = imagePath;
    }

    @Override
    public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        // The middle argument is derived from the same bitmap by
        // ActivityEditAdvertise.encodeImage.
        adapter.addImage(resource, ActivityEditAdvertise.encodeImage(resource), imagePath);
    }
}
