package com.sytelor.app.charsoogh.activity;

import android.graphics.Bitmap;

import com.lib.app.common.adapter.ImageAdapter;

class GalleryImageTarget extends c.d.a.g.a.f_2<Bitmap> {

    final AdvertiseDataListener listener;
    final ImageAdapter adapter;
    final String imageId;

    GalleryImageTarget(AdvertiseDataListener listener, ImageAdapter adapter, String imageId) {
        this.listener = listener;
        this.adapter = adapter;
        this.imageId = imageId;
    }

    @Override
    public void a(Bitmap resource, c.d.a.g.b.b_2<? super Bitmap> transition) {
        adapter.addImage(resource, ActivityEditAdvertise.access$1100(listener.activity, resource), imageId);
    }
}
