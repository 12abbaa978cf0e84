/*
 * Each click moves the PinchZoom activity to the next image in the list and wraps back to the
 * first image after the last.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class PinchNavigationListener implements View.OnClickListener {
    final PinchZoom activity;
    final List<String> images;
    PinchNavigationListener(PinchZoom activity, List<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        activity.currentIndex++;
        int size = this.images.size() - 1;
        // With three images, size is 2, so when the index reaches 3 it resets to 0.
        if (activity.currentIndex > size) activity.currentIndex = 0;
        activity.showImage(this.images.get(activity.currentIndex));
    }
}
