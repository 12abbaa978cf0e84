/*
 * Shows a full-screen Mapbox map, first applying the saved or default locale and reading style,
 * marker and zoom values from the stored map settings JSON. Once the map is ready, it shows the
 * loading view and queues a non-cached Volley request whose response and error listeners are given
 * this activity. Location display goes through enableLocation. With permission, it activates the
 * location component without the component's own engine and starts a separate engine whose fixes
 * reach LocationCallback; without permission, it asks first and re-enters through
 * onPermissionResult. Each activity lifecycle callback is forwarded to the MapView, and a place
 * returned for request code 1 animates the camera to that point.
 */
package com.sytelor.app.charsoogh.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ActivityFullWidthMap extends AppCompatActivity implements OnMapReadyCallback, com.mapbox.android.core.permissions.PermissionsListener {

    /**
     * Filled in onCreate from the "style", "marker" and "zoom" keys of the map settings JSON; each
     * one stays "" if parsing stops before reaching its key.
     */
    String markerIcon = "",styleUrl="";
    String zoomLevel="";
    private MapView mapView;
    MapboxMap mapboxMap;
    private com.mapbox.android.core.permissions.PermissionsManager permissionHelper;
    private com.mapbox.android.core.location.LocationEngine locationEngine;
    private long intervalMs=1000;
    /**
     * Fixed when the field is initialised as intervalMs * 5, that is 1000 * 5 = 5000 ms; changing
     * intervalMs afterwards does not change this value.
     */
    private long maxWaitMs=intervalMs*5;
    /**
     * One-shot flags set by LocationCallback: cameraPositioned after the first camera move and
     * locationApplied after the first forced component update. Once a flag is true, later fixes
     * skip that step.
     */
    public boolean cameraPositioned=false;
    public boolean locationApplied=false;
    /**
     * One instance serves requestLocationUpdates, getLastLocation and removeLocationUpdates;
     * unregistering in onDestroy needs this same object.
     */
    private LocationCallback locationCallback =new LocationCallback(this);
    String title="",subtitle="";
    AppSettings settings;
    FloatingActionButton locationButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppSettings.getInstance(this);
        // setLayoutDirection needs API 17, so on older devices the configuration is left
        // untouched.
        if (Build.VERSION.SDK_INT >= 17) {
            Configuration config = null;

            // The multi-language flag is stored as a string, so only "true" in any letter case
            // enables the stored language. For example, "ar" becomes new Locale("ar"), and "en"
            // maps to Locale.ENGLISH.
            if (settings.getMultiLanguageEnabled().equalsIgnoreCase("true")) {
                if (!settings.getLanguage().equalsIgnoreCase("")) {
                    config = getResources().getConfiguration();
                    if (settings.getLanguage().equalsIgnoreCase("en")) {
                        config.setLayoutDirection(Locale.ENGLISH);
                        config.setLocale(Locale.ENGLISH);
                    } else {
                        config.setLayoutDirection(new Locale(settings.getLanguage()));
                        config.setLocale(new Locale(settings.getLanguage()));
                    }
                } else if (!getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en")) {
                    config = getResources().getConfiguration();
                    config.setLayoutDirection(new Locale("fa"));
                    config.setLocale(new Locale("fa"));
                } else {
                    config = getResources().getConfiguration();
                    config.setLayoutDirection(Locale.ENGLISH);
                    config.setLocale(Locale.ENGLISH);
                }
            } else {
                if (!getResources().getString(R.string.DEFULT_LANG).equalsIgnoreCase("en")) {
                    config = getResources().getConfiguration();
                    config.setLayoutDirection(new Locale("fa"));
                    config.setLocale(new Locale("fa"));
                } else {
                    config = getResources().getConfiguration();
                    config.setLayoutDirection(Locale.ENGLISH);
                    config.setLocale(Locale.ENGLISH);
                }
            }
            // Every branch above assigns config, so it is non-null here. The update runs before
            // setContentView so that the layout is inflated with the chosen locale and direction.
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // JSONObject.get throws on a missing key, and the empty catch keeps what was already read.
        // If "zoom" is absent, styleUrl and markerIcon are set and zoomLevel stays "".
        try{
            JSONObject jsonStrings=new JSONObject(settings.getMapSettings());
            styleUrl=jsonStrings.get("style").toString();
            markerIcon=jsonStrings.get("marker").toString();
            zoomLevel=jsonStrings.get("zoom").toString();
        }catch (Exception e){
        }
        // Window features must be requested before setContentView, which is why these two calls
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Mapbox has to be initialised with the access token before the layout containing the
        // MapView is inflated.
        Mapbox.getInstance(this, AppSettings.getInstance(this).getMapboxToken());
        setContentView(R.layout.activity_full_width_map);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        // The map loads asynchronously and calls onMapReady on this activity, which is where data
        // loading starts.
        mapView.getMapAsync(this);

    }

    private void requestData(){
        // The loading view is shown before the request is queued, so it is visible while the
        // request is pending.
        showLoading();
        com.android.volley.Request<String> request = new MapPostsRequest(this, 1, General.getInstance().getApiUrl(),
                new MapPostsResponseListener(this),
                new MapPostsErrorListener(this));

        // Caching is turned off so each call goes to the network instead of reusing a stored
        // response.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }


    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // The map is stored before requestData so that code reached from the request's listeners
        // finds mapboxMap non-null.
        this.mapboxMap=mapboxMap;
        requestData();
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
        Toast.makeText(this, getString(R.string.should_allow_permission), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            // mapboxMap.getStyle() is passed on as is, so it is null when no style has been
            // loaded.
            enableLocation(mapboxMap.getStyle());
        } else {
            Toast.makeText(this, getString(R.string.really_should_allow_perission), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When permission is already granted, it activates the component and starts updates. Otherwise
     * it asks for permission, and the answer comes back through onRequestPermissionsResult and
     * onPermissionResult, which calls this method again.
     */
    private void enableLocation(Style loadedMapStyle) {
        if (com.mapbox.android.core.permissions.PermissionsManager.areLocationPermissionsGranted(this)) {
            LocationComponent locationComponent = mapboxMap.getLocationComponent();
            LocationComponentActivationOptions.Builder locationComponentActivationOptions =
                    LocationComponentActivationOptions.builder(this, loadedMapStyle);
            // With no default engine, the component gets positions only from forceLocationUpdate
            // in LocationCallback.
            locationComponentActivationOptions.useDefaultLocationEngine(false);
            locationComponent.activateLocationComponent(locationComponentActivationOptions.build());
            locationComponent.setLocationComponentEnabled(true);
            locationComponent.setCameraMode(24);
            locationComponent.setRenderMode(4);
            startLocationUpdates();
        }
        else {
            // The helper is kept in a field because onRequestPermissionsResult must forward the
            // system's answer to it.
            permissionHelper = new com.mapbox.android.core.permissions.PermissionsManager(this);
            permissionHelper.requestLocationPermissions(this);
        }
    }

    /**
     * The location button: follows the device again, so its next fix moves the camera.
     */
    void moveCameraTo(Style loadedMapStyle) {
        enableLocation(loadedMapStyle);
    }

    /**
     * Hides both the error and loading views; any exception, for example a missing view, is
     * swallowed and the views stay as they were.
     */
    public void hideLoading(){
        try {
            View l1 = findViewById(R.id.error_ll);
            l1.setVisibility(View.GONE);
            l1 = findViewById(R.id.loading_ll);
            l1.setVisibility(View.GONE);
        }catch (Exception e){}
    }


    public void showLoading(){
        try {
            View l1 = findViewById(R.id.error_ll);
            ProgressBar pb=(ProgressBar)findViewById(R.id.progressBar);
            if(pb!=null){
                if(Build.VERSION.SDK_INT >= 21) {
                    // The stored primary color must be hex digits without '#', for example
                    // "3F51B5" becomes "#3F51B5". A bad value makes parseColor throw, and the
                    // catch then skips the visibility changes below.
                    pb.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#" + settings.getPrimaryColor())));
                    pb.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#" + settings.getPrimaryColor())));
                }
            }
            l1.setVisibility(View.GONE);
            l1 = findViewById(R.id.loading_ll);
            l1.setVisibility(View.VISIBLE);

        }catch (Exception e){}
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        try {
            // Requests a fix every 5000 ms and delivers results on the main looper, so the
            // callback can update the map and show toasts directly.
            locationEngine = com.mapbox.android.core.location.LocationEngineProvider.getBestLocationEngine(this);
            com.mapbox.android.core.location.LocationEngineRequest.Builder options = new com.mapbox.android.core.location.LocationEngineRequest.Builder(5000L);
            options.setPriority(0);
            options.setMaxWaitTime(5000L);
            com.mapbox.android.core.location.LocationEngineRequest s = options.build();
            locationEngine.requestLocationUpdates(s, locationCallback, getMainLooper());
            // Fetch the last known location
            locationEngine.getLastLocation(locationCallback);
        }catch (Exception e){
            Toast.makeText(this, "خطا در دریافت لوکیشن فعلی", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the helper created in enableLocation, which then calls
        // onPermissionResult.
        permissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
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
    protected void onStart() {
        super.onStart();
        mapView.onStart();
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
        // locationEngine stays null unless startLocationUpdates ran, so updates are removed only
        // when they were requested.
        if (locationEngine != null) {
            locationEngine.removeLocationUpdates(locationCallback);
        }
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled, and the camera moves only when the map
        // exists and mapboxMap.getStyle() is non-null.
        if (resultCode == Activity.RESULT_OK && requestCode==1) {
            // Retrieve selected location's CarmenFeature
            com.mapbox.api.geocoding.v5.models.CarmenFeature selectedCarmenFeature = com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete.getPlace(data);

            if (mapboxMap != null && mapboxMap.getStyle() != null) {
                CameraPosition.Builder builder = new CameraPosition.Builder();
                // Casts the feature's geometry to Point, then flies to it at zoom 14 over 2000 ms.
                builder.target(new LatLng(((Point) selectedCarmenFeature.geometry()).latitude(),((Point) selectedCarmenFeature.geometry()).longitude()));
                builder.zoom(14.0);
                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), 2000);

            }
        }
    }


    /**
     * Static and holding only a weak reference, so the location engine that keeps this callback
     * does not keep the activity alive. Fixes are ignored once the activity has been collected.
     */
    private static class LocationCallback implements com.mapbox.android.core.location.LocationEngineCallback<com.mapbox.android.core.location.LocationEngineResult> {
        private final WeakReference<ActivityFullWidthMap> mapRef;
        LocationCallback(ActivityFullWidthMap m) {
            mapRef = new WeakReference<>(m);
        }

        @Override
        public void onSuccess(com.mapbox.android.core.location.LocationEngineResult location) {
            try {
                ActivityFullWidthMap map = mapRef.get();
                if (map != null) {
                    // A result without a last location is dropped, and both flags stay false for
                    // the next fix.
                    if (location.getLastLocation()==null)return;
                    // The camera jumps once, to zoom 20 with tilt 10. If mapboxMap was still null,
                    // the flag stays false and a later fix tries again.
                    if (map.mapboxMap != null && location.getLastLocation() != null && !map.cameraPositioned) {
                        Double currentLatitude = location.getLastLocation().getLatitude();
                        Double currentLongitude = location.getLastLocation().getLongitude();

                        CameraPosition.Builder builder = new CameraPosition.Builder();
                        builder.target(new LatLng(currentLatitude, currentLongitude)); // Sets the new camera position
                        builder.zoom(20.0);
                        builder.tilt(10.0);
                        CameraPosition position = builder.build(); // Creates a CameraPosition from the builder
                        map.mapboxMap.setCameraPosition(position);
                        map.cameraPositioned = true;
                    }
                    // Feeds the first fix to the location component once. After the first fix with
                    // a map present, both flags are true and later fixes change nothing here; any
                    // exception is swallowed with the flags left as they were set up to that
                    // point.
                    if (map.mapboxMap != null && location.getLastLocation() != null && !map.locationApplied) {
                        map.mapboxMap.getLocationComponent().forceLocationUpdate(location.getLastLocation());
                        map.locationApplied=true;
                    }

                }
            }catch (Exception e){}
        }

        @Override
        public void onFailure(@NonNull Exception e) {
            // The failure is logged, and a toast is shown only while the activity is still alive.
            Log.d("LocationChangeActivity", e.getLocalizedMessage());
            ActivityFullWidthMap map = mapRef.get();
            if (map != null) {
                Toast.makeText(map, map.getString(R.string.location_not_recived_yet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Tints both buttons with the stored primary color, read through a new AppSettings instance.
     * The search button gets PlacesAutocompleteClickListener and the location button gets
     * MapSelectClickListener, both given this activity.
     */
    final void setupButtons(){
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + (new AppSettings(this)).getPrimaryColor())));
        fab.setOnClickListener(new PlacesAutocompleteClickListener(this));

        locationButton = (FloatingActionButton) findViewById(R.id.get_location);
        locationButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + (new AppSettings(this)).getPrimaryColor())));
        findViewById(R.id.get_location).setOnClickListener(new MapSelectClickListener(this));
    }


    /**
     * The title and subtitle parameters shadow the fields of the same name, and the dialog shows
     * the parameters.
     */
    final void showPreviewDialog(final String postId,String title, String subtitle, String imageUrl){
        Dialog previewDialog=new Dialog(this);
        previewDialog.setContentView(R.layout.dialog_preview);
        TextView titleTV=(TextView)previewDialog.findViewById(R.id.title_tv);
        TextView descTV=(TextView)previewDialog.findViewById(R.id.desc_tv);
        CardView showMoreBtn=(CardView)previewDialog.findViewById(R.id.card_show_more);
        ImageView image=(ImageView)previewDialog.findViewById(R.id.image_iv);
        showMoreBtn.setCardBackgroundColor(Color.parseColor("#"+settings.getPrimaryColor()));
        titleTV.setText(title);
        descTV.setText(subtitle);
        // The default image is used when imageUrl is empty, "false", or does not start with
        // "http"; for example "/img/a.jpg" falls back. Both paths show ic_preloader while loading.
        if(imageUrl.equalsIgnoreCase("") || imageUrl.equalsIgnoreCase("false") || !imageUrl.startsWith("http") ) {
            com.bumptech.glide.RequestBuilder<Drawable> imageRequest = com.bumptech.glide.Glide.with(this).load(new AppSettings(this).getDefaultImageUrl());
            imageRequest.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_preloader));
            imageRequest.into(image);
        }else{
            com.bumptech.glide.RequestBuilder<Drawable> imageRequest = com.bumptech.glide.Glide.with(this).load(imageUrl);
            imageRequest.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_preloader));
            imageRequest.into(image);
        }
        showMoreBtn.setOnClickListener(new OpenPostClickListener(this,postId));

        // The transparent window background lets the dialog layout's own shape show. Being
        // cancelable, the dialog closes on back or an outside tap.
        previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        previewDialog.setCancelable(true);
        previewDialog.show();

    }


}
