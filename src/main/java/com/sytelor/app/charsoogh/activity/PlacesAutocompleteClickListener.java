/*
 * Launches the Mapbox place autocomplete screen from the full-width map, with a light grey
 * background and at most 10 results. The chosen place comes back to the map activity as a result
 * for request code 1.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

class PlacesAutocompleteClickListener implements View.OnClickListener {
    final ActivityFullWidthMap map;

    PlacesAutocompleteClickListener(ActivityFullWidthMap a) {
        map = a;
    }

    @Override
    public void onClick(View v) {
        com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.IntentBuilder placeOptionsBuilder = new com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.IntentBuilder();
        // Reuses the access token already set on Mapbox, so the token must be set before this tap.
        placeOptionsBuilder.accessToken(Mapbox.getAccessToken());
        PlaceOptions.Builder builder = PlaceOptions.builder();
        builder.backgroundColor(Color.parseColor("#EEEEEE"));
        builder.limit(10);
        placeOptionsBuilder.placeOptions(builder.build(2));
        Intent intent = placeOptionsBuilder.build(map);

        map.startActivityForResult(intent, 1);
    }
}
