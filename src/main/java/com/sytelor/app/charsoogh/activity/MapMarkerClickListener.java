package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A tap on an ad's pin shows the ad's preview dialog.
 */
class MapMarkerClickListener implements MapboxMap.OnMarkerClickListener {
    final ActivityFullWidthMap map;
    /** The ad each pin stands for. */
    final Map<Marker, JSONObject> posts = new HashMap<>();

    MapMarkerClickListener(ActivityFullWidthMap map) {
        this.map = map;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        JSONObject post = posts.get(marker);
        if (post == null) return false;
        map.showPreviewDialog(post.optString("ID"), post.optString("title"), post.optString("subtitle"), post.optString("image"));
        return true;
    }
}
