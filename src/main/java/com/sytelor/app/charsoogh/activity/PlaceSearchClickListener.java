/*
 * Opens the place-search autocomplete screen for the map picker, set up with the current access
 * token, a light grey background and at most ten suggestions, and waits for its result.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

class PlaceSearchClickListener implements View.OnClickListener {

    final ActivityMapPicker picker;

    PlaceSearchClickListener(ActivityMapPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.IntentBuilder builder = new com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.IntentBuilder();
        builder.accessToken(Mapbox.getAccessToken());

        PlaceOptions.Builder optionsBuilder = PlaceOptions.builder();

        optionsBuilder.backgroundColor(Color.parseColor("#EEEEEE"));
        optionsBuilder.limit(10);

        builder.placeOptions(optionsBuilder.build(2));

        Intent intent = builder.build(picker);
        // Request code 1 is the value the picker must match when it reads the chosen place in its
        // activity result.
        picker.startActivityForResult(intent, 1);

    }

}
