package com.sytelor.app.charsoogh.activity;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch zoom of the full-screen image: two fingers scale it between its normal size and four
 * times that.
 */
class PinchScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements View.OnTouchListener {
    final View view;
    ScaleGestureDetector detector;

    PinchScaleListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        float scale = Math.max(1f, Math.min(4f, view.getScaleX() * scaleDetector.getScaleFactor()));
        view.setScaleX(scale);
        view.setScaleY(scale);
        return true;
    }
}
