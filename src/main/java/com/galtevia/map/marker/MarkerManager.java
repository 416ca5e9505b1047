/*
 * Holds the map, the marker store and the single radius circle, and serves both sides of marker
 * updates. enqueueDiff queues a diff task and launches a background worker, while the applier
 * reads googleMap, enabled, store and circle as it changes markers. computeVisibleMarkers turns
 * the view's corners into map bounds, keeps the markers inside them, and publishes their clipping
 * rects in screen coordinates through display. updateCircle creates or moves the one circle.
 * googleMap must be set first, or both map methods report an illegal state.
 */
package com.galtevia.map.marker;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.galtevia.data.Position;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import unnamed.ErrorReporter;
import unnamed.MapMarkerDisplay;
import unnamed.MarkerSource;
import unnamed.MarkerStore;
import unnamed.MultiTypeDelegate;
import unnamed.ProjectionCache;
import unnamed.ViewWrapper;

public final class MarkerManager implements MarkerSource {
    /**
     * Set from outside after construction; until then computeVisibleMarkers and updateCircle
     * report an illegal state, and the applier stops its pass.
     */
    public GoogleMap googleMap;
    /**
     * A concurrent queue, so the caller and the worker coroutine can touch it together;
     * enqueueDiff leaves only its newest task in it.
     */
    public final ConcurrentLinkedQueue pendingTasks;
    public final MapMarkerDisplay display;
    /**
     * enqueueDiff only sets this flag; it launches a new worker only while the flag reads false.
     */
    public final AtomicBoolean running;
    public Circle circle;
    /**
     * When false, the applier does nothing with incoming batches.
     */
    public boolean enabled;
    public final MultiTypeDelegate delegate;
    public final ViewWrapper view;
    public final MarkerStore store;

    public MarkerManager(MultiTypeDelegate delegate, ViewWrapper view) {
        this.delegate = delegate;
        this.view = view;
        MarkerStore markerStore = new MarkerStore(0);
        // Insertion order of ids is kept, so the published rects follow the order in which markers
        // were first stored.
        markerStore.markers = new LinkedHashMap<>();
        this.store = markerStore;
        this.display = new MapMarkerDisplay(EmptyList.INSTANCE);
        this.pendingTasks = new ConcurrentLinkedQueue<>();
        this.running = new AtomicBoolean();
        this.enabled = true;
    }

    @Override
    public final Collection getVisibleMarkers() {
        return this.computeVisibleMarkers();
    }

    public final Collection computeVisibleMarkers() {
        GoogleMap map = this.googleMap;
        LatLngBounds bounds = null;
        if (map != null) {
            // A snapshot copy, so changes to the store during the loop do not disturb iteration.
            Iterable markers = CollectionsKt.toList((Iterable) this.store.markers.values());
            LinkedHashMap projectionCache = ProjectionCache.cache;
            Projection projection = map.getProjection();
            View mapView = this.view.view;
            mapView.getClass();
            // The screen's bottom-left and top-right corners become southwest and northeast;
            // LatLngBounds throws IllegalArgumentException when the south latitude exceeds the
            // north one, which leaves bounds null.
            LatLng bottomLeft = projection.fromScreenLocation(new Point(mapView.getLeft(), mapView.getBottom()));
            bottomLeft.getClass();
            LatLng topRight = projection.fromScreenLocation(new Point(mapView.getRight(), mapView.getTop()));
            topRight.getClass();
            try {
                bounds = new LatLngBounds(bottomLeft, topRight);
            } catch (IllegalArgumentException e) {
                // no valid visible region; no marker counts as visible
            }
            Object visibleRects;
            if (bounds != null) {
                ArrayList visibleMarkers = new ArrayList<>();
                for (Object candidate : markers) {
                    LatLng position = ((MarkerInfo) candidate).getMarker().getPosition();
                    Objects.requireNonNull(position, "point must not be null.");
                    double latitude = position.latitude;
                    LatLng southwest = bounds.southwest;
                    if (southwest.latitude <= latitude) {
                        LatLng northeast = bounds.northeast;
                        if (latitude <= northeast.latitude) {
                            double longitude = position.longitude;
                            double west = southwest.longitude;
                            double east = northeast.longitude;
                            // the longitude range may wrap around the antimeridian
                            if (west <= east ? !(west <= longitude) || !(longitude <= east)
                                    : !(west <= longitude) && !(longitude <= east)) {
                                continue;
                            }
                            visibleMarkers.add(candidate);
                        }
                    }
                }
                ArrayList computed = new ArrayList<>();
                visibleRects = computed;
                for (MarkerInfo markerInfo : (ArrayList<MarkerInfo>) visibleMarkers) {
                    ArrayList projectedScreenRects = new ArrayList<>();
                    int size = markerInfo.getClippingRects().size();
                    for (int i = 0; i < size; i++) {
                        RectF baseRect = (RectF) markerInfo.getClippingRects().get(i);
                        LatLng position = markerInfo.getMarker().getPosition();
                        position.getClass();
                        // Each clipping rect is relative to the marker's screen point and is
                        // offset by it; for example, rect (-10, -40, 10, 0) at point (200, 300)
                        // becomes (190, 260, 210, 300).
                        Point point = projection.toScreenLocation(position);
                        point.getClass();
                        RectF screenRect = new RectF(baseRect);
                        screenRect.offset(point.x, point.y);
                        projectedScreenRects.add(screenRect);
                    }
                    computed.addAll(projectedScreenRects);
                }
            } else {
                visibleRects = EmptyList.INSTANCE;
            }
            MapMarkerDisplay markerDisplay = this.display;
            // The returned list is read back from display.value, so callers get what the display
            // holds after setValue.
            markerDisplay.setValue(visibleRects);
            return (Collection) markerDisplay.value;
        }
        // Reached only when no map is set; null is returned if illegalState returns.
        ErrorReporter.illegalState("googleMap is not set");
        return null;
    }

    public final void enqueueDiff(Collection items) {
        AsyncMapMarkerDiffer.MapMarkerTask task = new AsyncMapMarkerDiffer.MapMarkerTask(items);
        // only the latest task is kept; a worker starts unless one is running
        pendingTasks.clear();
        pendingTasks.add(task);
        // getAndSet does the check and the claim in one step, so two concurrent callers cannot
        // both launch a worker.
        if (!running.getAndSet(true)) {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            MapMarkerDiffProcessor processor = new MapMarkerDiffProcessor(this, null);
            // Runs in GlobalScope on the default dispatcher, so the worker is not tied to any
            // lifecycle held here.
            BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, processor);
        }
    }

    public final void updateCircle(Position position, Double radiusMeters) {
        GoogleMap map = this.googleMap;
        if (map != null) {
            // A null, zero or negative radius changes nothing and leaves any existing circle where
            // it was.
            if (radiusMeters != null && radiusMeters > 0.0) {
                LatLng center = new LatLng(position.getLatitude(), position.getLongitude());
                Circle existingCircle = this.circle;
                if (existingCircle != null) {
                    // Radius is set before the center.
                    existingCircle.setRadius(radiusMeters);
                    existingCircle.setCenter(center);
                    return;
                }
                // New circles sit at z-index 4 with an opaque blue 2 px stroke and a fill of alpha
                // 30 out of 255, about 12 percent opacity.
                CircleOptions options = new CircleOptions().center(center).radius(radiusMeters).zIndex(4.0F)
                        .strokeColor(Color.argb(255, 0, 153, 255)).fillColor(Color.argb(30, 0, 153, 255)).strokeWidth(2.0F);
                Circle addedCircle = map.addCircle(options);
                this.circle = addedCircle;
                return;
            }
            return;
        }
        ErrorReporter.illegalState("googleMap is not set");
    }
}
