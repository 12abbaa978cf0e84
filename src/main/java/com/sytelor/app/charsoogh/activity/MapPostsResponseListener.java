package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The map's ads, [{ID, title, subtitle, image, lat, long}]: the buttons come alive and the map's
 * style loads, then the ads are pinned on it.
 */
class MapPostsResponseListener implements com.android.volley.Response.Listener<String> {
    final ActivityFullWidthMap map;

    MapPostsResponseListener(ActivityFullWidthMap map) {
        this.map = map;
    }

    @Override
    public void onResponse(String response) {
        map.hideLoading();
        map.setupButtons();
        try {
            JSONArray posts = new JSONArray(response);
            String style = map.styleUrl.length() > 0 ? map.styleUrl : "mapbox://styles/mapbox/streets-v11";
            map.mapboxMap.setStyle(style, new MapPostsStyleCallback(map, posts));
        } catch (JSONException e) {
            Toast.makeText(map, map.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
        }
    }
}
