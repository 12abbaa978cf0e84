package com.sytelor.app.charsoogh.activity;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Style;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Once the style is loaded: a pin per ad with a location (ads without one are skipped), a tap on
 * a pin previews its ad, and the camera starts on the first ad at the map settings' zoom.
 */
class MapPostsStyleCallback implements Style.OnStyleLoaded {
    final ActivityFullWidthMap map;
    final JSONArray posts;

    MapPostsStyleCallback(ActivityFullWidthMap map, JSONArray posts) {
        this.map = map;
        this.posts = posts;
    }

    @Override
    public void onStyleLoaded(Style style) {
        MapMarkerClickListener markerClicks = new MapMarkerClickListener(map);
        LatLng first = null;
        for (int i = 0; i < posts.length(); i++) {
            try {
                JSONObject post = posts.getJSONObject(i);
                LatLng point = new LatLng(Double.parseDouble(post.get("lat").toString()), Double.parseDouble(post.get("long").toString()));
                Marker marker = map.mapboxMap.addMarker(new MarkerOptions().position(point).title(post.optString("title")));
                markerClicks.posts.put(marker, post);
                if (first == null) first = point;
            } catch (Exception ignored) {
            }
        }
        map.mapboxMap.setOnMarkerClickListener(markerClicks);
        if (first != null) {
            double zoom = 12.0;
            try {
                zoom = Double.parseDouble(map.zoomLevel);
            } catch (Exception ignored) {
            }
            map.mapboxMap.setCameraPosition(new CameraPosition.Builder().target(first).zoom(zoom).build());
        }
    }
}
