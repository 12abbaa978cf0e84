// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap (mapbox-android-sdk, whose map needs native
// libraries that cannot load on this JVM): keeps the camera, the markers, the style and the
// listeners, and turns a tap on its MapView into a marker or map click through a flat (Web
// Mercator, 512-pixel world at zoom 0) projection around the camera's target; tilt is not drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0);
    private Style style;
    private final LocationComponent locationComponent = new LocationComponent(this);

    MapboxMap(MapView view) {
        this.view = view;
    }

    /** Loads on the main looper, as a fetched style would arrive; null until then. */
    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            style = new Style();
            if (callback != null) callback.onStyleLoaded(style);
        });
    }

    public Style getStyle() {
        return style;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setCameraPosition(CameraPosition position) {
        camera = new CameraPosition(position.target != null ? position.target : camera.target,
                position.zoom >= 0 ? position.zoom : camera.zoom,
                position.tilt >= 0 ? position.tilt : camera.tilt);
        view.invalidate();
    }

    /** Nothing is drawn between frames, so the camera is at its end at once. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        setCameraPosition(update.getCameraPosition());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    /** A tap at (x, y) in the view: the top marker under it gets the first say, then the map. */
    void onTap(float x, float y) {
        if (markerClickListener != null) {
            List<Marker> hit = getMarkers();
            for (int i = hit.size() - 1; i >= 0; i--) {
                if (view.markerBounds(hit.get(i)).contains(x, y) && markerClickListener.onMarkerClick(hit.get(i))) return;
            }
        }
        LatLng point = fromScreen(x, y);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) return;
        }
    }

    PointF toScreen(LatLng point) {
        double size = worldSize();
        return new PointF((float) (worldX(point, size) - worldX(camera.target, size) + view.getWidth() / 2.0),
                (float) (worldY(point, size) - worldY(camera.target, size) + view.getHeight() / 2.0));
    }

    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double wx = worldX(camera.target, size) + x - view.getWidth() / 2.0;
        double wy = worldY(camera.target, size) + y - view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size)))), wx / size * 360 - 180);
    }

    private double worldSize() {
        return 512 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private static double worldX(LatLng point, double size) {
        return (point.getLongitude() + 180) / 360 * size;
    }

    private static double worldY(LatLng point, double size) {
        double lat = Math.toRadians(point.getLatitude());
        return (1 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / Math.PI) / 2 * size;
    }
}
