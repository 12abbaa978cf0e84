package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

/**
 * Launches the Mapbox place search with the current access token and the parsed colour #EEEEEE.
 */
class PlacesAutocompleteClickListener implements View.OnClickListener {
    final ActivityFullWidthMap map;

    PlacesAutocompleteClickListener(ActivityFullWidthMap a) {
        map = a;
    }

    @Override
    public void onClick(View v) {
        com.mapbox.mapboxsdk.f.a.a.c_2.a_2 placeOptionsBuilder = new com.mapbox.mapboxsdk.f.a.a.c_2.a_2();
        placeOptionsBuilder.a(Mapbox.getAccessToken());
        PlaceOptions.a_2 builder = PlaceOptions.d();
        builder.a(Color.parseColor("#EEEEEE"));
        builder.c(10);
        placeOptionsBuilder.a(builder.b(2));
        Intent intent = placeOptionsBuilder.a(map);

        // Request code 1 marks this search when the result comes back to the map activity.
        map.startActivityForResult(intent, 1);
    }
}
