// Stand-in for com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete (the Mapbox
// places plugin, not served by any reachable registry): builds the intent for the stand-in search
// screen, PlaceAutocompleteActivity, and reads the chosen place back from its result.
package com.mapbox.mapboxsdk.plugins.places.autocomplete;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

public final class PlaceAutocomplete {

    static final String EXTRA_BACKGROUND_COLOR = "com.mapbox.mapboxsdk.plugins.places.backgroundColor";
    static final String EXTRA_LIMIT = "com.mapbox.mapboxsdk.plugins.places.limit";
    static final String EXTRA_PLACE = "com.mapbox.mapboxsdk.plugins.places.place";

    private PlaceAutocomplete() {
    }

    public static CarmenFeature getPlace(Intent data) {
        return CarmenFeature.fromJson(data.getStringExtra(EXTRA_PLACE));
    }

    public static class IntentBuilder {

        private final Intent intent = new Intent();

        /** The stand-in screen searches its own list of places, so it needs no Mapbox token. */
        public IntentBuilder accessToken(String accessToken) {
            return this;
        }

        public IntentBuilder placeOptions(PlaceOptions options) {
            intent.putExtra(EXTRA_BACKGROUND_COLOR, options.backgroundColor());
            intent.putExtra(EXTRA_LIMIT, options.limit());
            return this;
        }

        public Intent build(Activity activity) {
            return intent.setClass(activity, PlaceAutocompleteActivity.class);
        }
    }
}
