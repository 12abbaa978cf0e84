package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.lib.app.common.adapter.ImageAdapter;

class GalleryImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final AdvertiseDataListener listener;
    final ImageAdapter adapter;
    final String imageId;

    GalleryImageTarget(AdvertiseDataListener listener, ImageAdapter adapter, String imageId) {
        this.listener = listener;
        this.adapter = adapter;
        this.imageId = imageId;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        adapter.addImage(resource, ActivityEditAdvertise.access$1100(listener.activity, resource), imageId);
    }
}
