// Stand-in for com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions (the Mapbox
// places plugin, not served by any reachable registry): the search screen's colour and how many
// places it lists. The stand-in screen has one look, whatever the view mode.
package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

import android.graphics.Color;

public final class PlaceOptions {

    private final int backgroundColor;
    private final int limit;

    private PlaceOptions(int backgroundColor, int limit) {
        this.backgroundColor = backgroundColor;
        this.limit = limit;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int backgroundColor() {
        return backgroundColor;
    }

    public int limit() {
        return limit;
    }

    public static final class Builder {

        private int backgroundColor = Color.WHITE;
        private int limit = 5;

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public PlaceOptions build(int viewMode) {
            return new PlaceOptions(backgroundColor, limit);
        }
    }
}
