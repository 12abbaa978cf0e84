/*
 * Touch version of the district list click listener; it passes the stored list and the current
 * district id to the dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Opens the district dialog on finger lift only.
 */
class SortListTouchListener implements View.OnTouchListener {
    final SortActivity activity;
    final List items;

    SortListTouchListener(SortActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.showDistrictDialog(items, activity.districtId);
        }
        // Returning true consumes every touch event, so the view's own touch handling, including
        // its click handling, does not run.
        return true;
    }
}
