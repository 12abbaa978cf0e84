package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import org.json.JSONObject;

/**
 * The map of an ad: once it is ready, loads the marker icon and the style the map settings name
 * ({"style", "marker"}); AdMapStyleCallback then marks the ad's place and centres on it.
 */
class MapReadyListener implements OnMapReadyCallback {
    final ActivityHost parent;
    final double latitude;
    final double longitude;

    MapReadyListener(ActivityHost parent, Double latitude, Double longitude) {
        this.parent = parent;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onMapReady(MapboxMap map) {
        String style = "";
        String marker = "";
        try {
            JSONObject mapSettings = new JSONObject(parent.activity.session.getMapSettings());
            style = mapSettings.optString("style");
            marker = mapSettings.optString("marker");
        } catch (Exception e) {
        }
        if (marker.length() > 0) {
            com.bumptech.glide.Glide.with(parent.activity).asBitmap().load(marker).into(new MapMarkerTarget(this, map, style));
        } else {
            // Without a marker image the map's default marker is used.
            map.setStyle(style, new AdMapStyleCallback(this, map, null));
        }
    }
}
