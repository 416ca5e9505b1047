/*
 * Stand-in for the Maps SDK's GoogleMap (play-services-maps cannot draw without its device
 * service). A plain map that holds what the code puts on it: markers, circles, the camera with
 * its padding, the listeners; its projection is Web Mercator over the view's size.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;
        void onCameraMoveStarted(int reason);
    }
    public interface CancelableCallback { void onFinish(); void onCancel(); }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0f, 0f, 0f);
    int width;
    int height;
    float density = 1f;
    final int[] padding = new int[4];
    int mapType = MAP_TYPE_NORMAL;
    final UiSettings uiSettings = new UiSettings();
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    OnMapClickListener mapClickListener;
    OnCameraMoveListener cameraMoveListener;
    OnCameraIdleListener cameraIdleListener;
    OnCameraMoveStartedListener cameraMoveStartedListener;
    InfoWindowAdapter infoWindowAdapter;

    public final CameraPosition getCameraPosition() { return camera; }

    public final Projection getProjection() { return new Projection(this); }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    public final TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public final List<TileOverlay> getTileOverlays() { return new ArrayList<>(tileOverlays); }

    public final List<TileOverlay> getTileOverlaysInternal() { return tileOverlays; }

    /** What the code has put on the map and not removed, newest last. */
    public final List<Marker> getMarkers() { return new ArrayList<>(markers); }

    /** The live lists, for the stand-in's markers and circles to take themselves off. */
    public final List<Marker> getMarkersInternal() { return markers; }

    public final List<Circle> getCirclesInternal() { return circles; }

    public final void moveCamera(CameraUpdate update) {
        moveTo(update.apply(this), OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** The move is made at once; the callback hears its end. */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onFinish();
    }

    public final void animateCamera(CameraUpdate update) { animateCamera(update, 0, null); }

    void moveTo(CameraPosition position, int reason) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        camera = position;
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public final void setMapType(int type) { mapType = type; }

    public final int getMapType() { return mapType; }

    public final UiSettings getUiSettings() { return uiSettings; }

    public final void clear() {
        markers.clear();
        circles.clear();
        tileOverlays.clear();
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public final void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public final void setOnCameraMoveListener(OnCameraMoveListener l) { cameraMoveListener = l; }
    public final void setOnCameraIdleListener(OnCameraIdleListener l) { cameraIdleListener = l; }
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener l) { cameraMoveStartedListener = l; }
    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    /**
     * A tap at a point of the view, as the user makes it: the topmost visible marker whose icon
     * (about 48dp around its position) holds the point gets the marker click; unless the listener
     * takes it, the camera centres on the marker and its info window opens. A tap on no marker is
     * a map click at that place.
     */
    public final void tap(float x, float y) {
        Projection projection = getProjection();
        float reach = 24f * density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible()) continue;
            android.graphics.Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(p.x - x) <= reach && Math.abs(p.y - y) <= reach) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    moveTo(new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing),
                            OnCameraMoveStartedListener.REASON_GESTURE);
                    marker.showInfoWindow();
                }
                return;
            }
        }
        for (Marker marker : markers) marker.hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(
                new android.graphics.Point((int) x, (int) y)));
    }

    /** A tap on a marker's open info window. */
    public final void tapInfoWindow(Marker marker) {
        if (marker.isInfoWindowShown() && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** The view's size in pixels; the first size settles the camera, as a map ends its loading. */
    void setViewport(int w, int h, float density) {
        boolean first = width == 0 && height == 0;
        this.width = w;
        this.height = h;
        this.density = density;
        if (first && w > 0 && h > 0 && cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }
}
