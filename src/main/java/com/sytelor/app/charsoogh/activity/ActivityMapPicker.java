/*
 * Lets the user choose a point on a Mapbox map and send it back. onCreate reads the starting
 * extras, wires the confirm, location and search buttons to listener classes and asks for the map
 * asynchronously. onMapReady stores the map, adds the tap listener and loads a style, and the
 * style callback continues from there. The listeners share two helpers: setLocation turns on the
 * device's location, asking for permission first if needed, and showPoint replaces the pin and
 * moves the camera. Each activity lifecycle callback below is forwarded to the MapView so it stays
 * in step with the activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;

import ir.turboo.app.android.R;

import java.util.List;

import org.json.JSONObject;

/**
 * Picks a location on a map for a profile or an ad: it starts at the "lat"/"long" extras (or the
 * server's default point), a tap moves the pin, the search finds a place, the location button
 * goes to the device's position, and confirm returns the pin's "lat"/"long" (request code 14).
 */
public class ActivityMapPicker extends BaseToolbarActivity implements OnMapReadyCallback, com.mapbox.android.core.permissions.PermissionsListener {
    /** The starting point, "" when none was given. */
    String latitude;
    /**
     * Follows the same convention as latitude: "" when the extra is absent, never null.
     */
    String longitude;
    /**
     * The pin icon is decoded once from the platform's my-location drawable, and showPoint reuses
     * it for every marker.
     */
    Bitmap markerBitmap;
    /**
     * Null until onMapReady runs. onActivityResult checks it, so a search result that arrives
     * before the map exists is ignored.
     */
    MapboxMap mapboxMap;
    /** Cleared before going to the device's position: the next fix moves the pin, then the camera. */
    boolean trackLocation;
    boolean zoomToLocation;
    MapView mapView;
    /**
     * Created only when location permission is missing. onRequestPermissionsResult forwards to it
     * only if it exists.
     */
    com.mapbox.android.core.permissions.PermissionsManager permissionHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox needs its access token before the layout holding the MapView is inflated.
        Mapbox.getInstance(this, settings.getMapboxToken());
        setContentView(R.layout.activity_map_picker);
        // getStringExtra gives null for a missing extra. Both coordinates are normalised to ""
        // here.
        latitude = getIntent().getStringExtra("lat") == null ? "" : getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("long") == null ? "" : getIntent().getStringExtra("long");
        markerBitmap = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_menu_mylocation);
        // The colour setting is expected without its leading "#", so one is prefixed.
        // Color.parseColor throws IllegalArgumentException if the result is not a valid colour.
        int primary = Color.parseColor("#" + settings.getPrimaryColor());
        ((CardView) findViewById(R.id.card_submit)).setCardBackgroundColor(primary);
        findViewById(R.id.card_submit).setOnClickListener(new MarkerResultClickListener(this));
        findViewById(R.id.get_location).setOnClickListener(new MapPickerConfirmClickListener(this));
        findViewById(R.id.fab).setOnClickListener(new PlaceSearchClickListener(this));
        showLoading();
        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView needs onCreate with the saved state before getMapAsync can deliver the map.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(MapboxMap map) {
        mapboxMap = map;
        map.addOnMapClickListener(new MapPickerTapListener(this, map));
        // Any failure while reading the style is swallowed and leaves this empty, for example
        // invalid JSON or no "style" key.
        String style = "";
        try {
            style = new JSONObject(settings.getMapSettings()).get("style").toString();
        } catch (Exception ignored) {
        }
        map.setStyle(style.length() > 0 ? style : "mapbox://styles/mapbox/streets-v11", new MapPickerStyleCallback(this, map));
    }

    /** Shows the device's position: the pin and the camera go to its next fix. */
    void setLocation(Style style) {
        if (com.mapbox.android.core.permissions.PermissionsManager.areLocationPermissionsGranted(this)) {
            LocationComponent locationComponent = mapboxMap.getLocationComponent();
            // Activation needs a loaded style. The component's own engine is turned off, so the
            // position comes from the one-shot getLastLocation below, handled by
            // PickerLocationCallback.
            locationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(this, style)
                    .useDefaultLocationEngine(false).build());
            locationComponent.setLocationComponentEnabled(true);
            com.mapbox.android.core.location.LocationEngineProvider.getBestLocationEngine(this)
                    .getLastLocation(new PickerLocationCallback(this));
        } else {
            // The answer to this request comes back through onRequestPermissionsResult and this
            // manager to onPermissionResult, which calls setLocation again if permission was
            // granted.
            permissionHelper = new com.mapbox.android.core.permissions.PermissionsManager(this);
            permissionHelper.requestLocationPermissions(this);
        }
    }

    /** The pin alone at the point, the camera on it. */
    void showPoint(LatLng point) {
        // Clearing first keeps a single marker, so each new point replaces the previous pin
        // instead of adding another.
        mapboxMap.clear();
        mapboxMap.addMarker(new MarkerOptions()
                .icon(com.mapbox.mapboxsdk.annotations.IconFactory.getInstance(this).fromBitmap(markerBitmap))
                .position(point));
        // The camera centres on the point at zoom 14, animated over 1000 ms.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(point).zoom(14.0).build()), 1000);
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
        Toast.makeText(this, getString(R.string.should_allow_permission), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            // The map's current style is passed because activating the location component needs
            // the loaded style.
            setLocation(mapboxMap.getStyle());
        } else {
            Toast.makeText(this, getString(R.string.really_should_allow_perission), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded only when this activity asked through permissionHelper.
        // Otherwise only super handles it.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The place search's answer (request code 1) moves the pin to the place. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, and so is any result that arrives
        // before the map exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && mapboxMap != null) {
            com.mapbox.api.geocoding.v5.models.CarmenFeature place = com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.getPlace(data);
            // The place's geometry is cast to Point. Point gives longitude and latitude
            // separately, and LatLng takes latitude first.
            Point point = (Point) place.geometry();
            showPoint(new LatLng(point.latitude(), point.longitude()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle as the activity's.
        mapView.onSaveInstanceState(outState);
    }
}
