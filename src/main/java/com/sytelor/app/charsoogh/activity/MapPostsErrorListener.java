package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * The map's ads could not be loaded: the map stays empty, with a notice.
 */
class MapPostsErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityFullWidthMap map;

    MapPostsErrorListener(ActivityFullWidthMap map) {
        this.map = map;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        map.hideLoading();
        Toast.makeText(map, map.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
    }
}
