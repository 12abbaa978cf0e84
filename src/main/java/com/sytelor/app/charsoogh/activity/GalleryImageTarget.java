/*
 * Glide target that receives a loaded bitmap and adds it to the ImagesAdapter together with its
 * ActivityEditAdvertise.encodeImage form and the attachment id given at construction.
 * AdvertiseDataListener creates one for each gallery entry of an advert being edited.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.sytelor.app.charsoogh.adapter.ImagesAdapter;

class GalleryImageTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {

    final AdvertiseDataListener listener;
    final ImagesAdapter adapter;
    final String imageId;

    GalleryImageTarget(AdvertiseDataListener listener, ImagesAdapter adapter, String imageId) {
        this.listener = listener;
        this.adapter = adapter;
        this.imageId = imageId;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        adapter.addImage(resource, ActivityEditAdvertise.encodeImage(resource), imageId);
    }
}
