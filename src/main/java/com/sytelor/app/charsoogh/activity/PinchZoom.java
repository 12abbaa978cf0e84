/*
 * Wires pinch handling, picks the starting image from the intent and shows it. The image list
 * falls back to an empty list when the extra is absent. The next card is hidden unless there are
 * at least two images; with two or more, PinchNavigationListener gets the list to move through it.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad's images full screen: pinch to zoom, "next" to go through them. Extras: "images" (the
 * image URLs) and "position" (the one to show first).
 */
public class PinchZoom extends AppCompatActivity {
    int currentIndex = 0;
    ImageView imageView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinch_zoom);
        imageView = findViewById(R.id.zoom_iv);
        PinchScaleListener scaleListener = new PinchScaleListener(imageView);
        // The detector is set after the listener is built, because the detector needs the listener
        // as its callback and onTouch needs the detector.
        scaleListener.detector = new ScaleGestureDetector(this, scaleListener);
        imageView.setOnTouchListener(scaleListener);
        List<String> images = getIntent().getStringArrayListExtra("images");
        if (images == null) {
            images = new ArrayList<>();
        }
        currentIndex = getIntent().getIntExtra("position", 0);
        View next = findViewById(R.id.next_card);
        if (images.size() > 1) {
            next.setOnClickListener(new PinchNavigationListener(this, images));
        } else {
            next.setVisibility(View.GONE);
        }
        // "position" is not clamped: for example, position 3 with three images shows nothing,
        // since the valid indexes are 0 to 2.
        if (currentIndex < images.size()) {
            showImage(images.get(currentIndex));
        }
    }

    /** Shows one image at its normal size. */
    void showImage(String url) {
        // The scale is reset because PinchScaleListener multiplies from the view's current scale,
        // so a zoom would otherwise carry over to the next image.
        imageView.setScaleX(1f);
        imageView.setScaleY(1f);
        com.bumptech.glide.Glide.with(this).load(url).into(imageView);
    }
}
