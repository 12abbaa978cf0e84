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

        com.mapbox.mapboxsdk.f.a.a.c_2.a_2 builder = new com.mapbox.mapboxsdk.f.a.a.c_2.a_2();
        // The autocomplete screen uses the Mapbox access token already set for the app.
        builder.a(Mapbox.getAccessToken());

        PlaceOptions.a_2 optionsBuilder = PlaceOptions.d();

        optionsBuilder.a(Color.parseColor("#EEEEEE"));
        optionsBuilder.c(10);

        builder.a(optionsBuilder.b(2));

        Intent intent = builder.a(picker);
        // Request code 1 is what identifies this place search when the picker receives results.
        picker.startActivityForResult(intent, 1);

    }

}
