package com.sytelor.app.charsoogh.activity;

import android.view.View;

class MapSelectClickListener implements View.OnClickListener {

    final ActivityFullWidthMap map;

    MapSelectClickListener(ActivityFullWidthMap a) {
        map = a;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when getStyle() returns null. Otherwise it clears both flags before moving the
        // camera.
        if (map.mapboxMap.getStyle() != null) {
            map.locationApplied = false;
            map.cameraPositioned = false;
            map.moveCameraTo(map.mapboxMap.getStyle());
        }
    }
}
