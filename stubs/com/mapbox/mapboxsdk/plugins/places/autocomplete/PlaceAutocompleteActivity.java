// Stand-in for the Mapbox places plugin's search screen (the plugin is not served by any reachable
// registry, and Mapbox's geocoding server cannot be had): a text field, a search button and the
// places found, at most the options' limit. "latitude,longitude" is taken as that point; other text
// is matched against the named places of places.json beside this file (the seeded cities and
// districts). The place tapped goes back as a CarmenFeature with RESULT_OK.
package com.mapbox.mapboxsdk.plugins.places.autocomplete;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.geojson.Point;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PlaceAutocompleteActivity extends Activity {

    /** The named places, relative to the project folder (the working folder of Maven's runs). */
    static final File PLACES_FILE = new File("stubs/com/mapbox/mapboxsdk/plugins/places/autocomplete/places.json");

    private final List<CarmenFeature> places = new ArrayList<>();
    private ArrayAdapter<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(getIntent().getIntExtra(PlaceAutocomplete.EXTRA_BACKGROUND_COLOR, Color.WHITE));
        EditText query = new EditText(this);
        query.setSingleLine();
        query.setId(android.R.id.edit);
        query.setHint("Place name, or latitude,longitude");
        Button search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(v -> search(query.getText().toString().trim()));
        names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(this);
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE, places.get(position).toJson()));
            finish();
        });
        root.addView(query);
        root.addView(search);
        root.addView(list);
        setContentView(root);
    }

    private void search(String text) {
        places.clear();
        String[] parts = text.split(",");
        try {
            if (parts.length == 2) places.add(place(text, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())));
        } catch (NumberFormatException e) {
        }
        if (places.isEmpty() && !text.isEmpty()) {
            try {
                int limit = getIntent().getIntExtra(PlaceAutocomplete.EXTRA_LIMIT, 5);
                JSONArray named = new JSONArray(new String(Files.readAllBytes(PLACES_FILE.toPath()), StandardCharsets.UTF_8));
                for (int i = 0; i < named.length() && places.size() < limit; i++) {
                    JSONObject place = named.getJSONObject(i);
                    if (place.getString("name").toLowerCase().contains(text.toLowerCase())) {
                        places.add(place(place.getString("name"), place.getDouble("latitude"), place.getDouble("longitude")));
                    }
                }
            } catch (IOException | org.json.JSONException e) {
            }
        }
        names.clear();
        for (CarmenFeature place : places) names.add(place.placeName());
        if (places.isEmpty()) Toast.makeText(this, "No place found", Toast.LENGTH_SHORT).show();
    }

    private static CarmenFeature place(String name, double latitude, double longitude) {
        return CarmenFeature.builder().text(name).placeName(name)
                .geometry(Point.fromLngLat(longitude, latitude)).build();
    }
}
