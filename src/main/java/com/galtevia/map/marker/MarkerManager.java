package com.galtevia.map.marker;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseBinderProxy;
import unnamed.CircleDelegate;
import unnamed.CircleDelegateStub;
import unnamed.CircleHandle;
import unnamed.CircleSpec;
import unnamed.CollectionAppender;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcherRef;
import unnamed.DelegateProxy;
import unnamed.DispatcherHolder;
import unnamed.EmptyLists;
import unnamed.ErrorReporter;
import unnamed.GeoPosition;
import unnamed.IterableConversions;
import unnamed.LocationConverters;
import unnamed.MapDelegateProxy;
import unnamed.MapHandle;
import unnamed.MapMarkerDisplay;
import unnamed.MarkerSource;
import unnamed.MarkerStore;
import unnamed.MultiTypeDelegate;
import unnamed.NullChecks;
import unnamed.ParcelUtil;
import unnamed.ProjectionCache;
import unnamed.ProjectionFactory;
import unnamed.RemoteErrors;
import unnamed.ScopeHolder;
import unnamed.ScreenProjection;
import unnamed.ViewWrapper;

/**
 * Owns the marker store, at most one circle, and the diff queue. Only the latest diff request ever
 * waits in that queue.
 */
public final class MarkerManager implements MarkerSource {
    public MapHandle googleMap;
    public final ConcurrentLinkedQueue pendingTasks;
    public final MapMarkerDisplay display;
    public final AtomicBoolean running;
    public CircleHandle circle;
    public boolean enabled;
    public final MultiTypeDelegate delegate;
    public final ViewWrapper view;
    public final MarkerStore store;

    public MarkerManager(MultiTypeDelegate delegate, ViewWrapper view) {
        this.delegate = delegate;
        this.view = view;
        MarkerStore markerStore = new MarkerStore(0);
        // Insertion order is kept, so visible markers and their rects come out in the order the
        // markers were first added.
        markerStore.markers = new LinkedHashMap<>();
        this.store = markerStore;
        this.display = new MapMarkerDisplay(EmptyLists.INSTANCE);
        this.pendingTasks = new ConcurrentLinkedQueue<>();
        this.running = new AtomicBoolean();
        this.enabled = true;
    }

    @Override
    public final Collection getVisibleMarkers() {
        return this.computeVisibleMarkers();
    }

    /**
     * Updates the display with screen rects of markers inside the visible bounds and returns the
     * display's current list. Returns null when no map is set.
     */
    public final Collection computeVisibleMarkers() {
        MapHandle map = this.googleMap;
        LatLngBounds bounds = null;
        if (map != null) {
            Iterable markers = IterableConversions.toList((Iterable) this.store.markers.values());
            LinkedHashMap projectionCache = ProjectionCache.cache;
            ScreenProjection projection = ProjectionFactory.create(map, null);
            View mapView = this.view.view;
            mapView.getClass();
            // Bottom-left of the view maps to the southwest corner and top-right to the northeast
            // corner.
            LatLng bottomLeft = projection.fromScreenLocation(new Point(mapView.getLeft(), mapView.getBottom()));
            bottomLeft.getClass();
            LatLng topRight = projection.fromScreenLocation(new Point(mapView.getRight(), mapView.getTop()));
            topRight.getClass();
            // LatLngBounds rejects a southwest latitude above the northeast one.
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
                    NullChecks.checkNotNull(position, "point must not be null.");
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
                        // Each clipping rect is offset by the marker's screen point. Example: rect
                        // (-10, -40, 10, 0) for a marker at (200, 300) becomes (190, 260, 210,
                        // 300).
                        RectF baseRect = (RectF) markerInfo.getClippingRects().get(i);
                        LatLng position = markerInfo.getMarker().getPosition();
                        position.getClass();
                        Point point = projection.toScreenLocation(position);
                        point.getClass();
                        RectF screenRect = new RectF(baseRect);
                        screenRect.offset(point.x, point.y);
                        projectedScreenRects.add(screenRect);
                    }
                    CollectionAppender.appendAll(projectedScreenRects, computed);
                }
            } else {
                visibleRects = EmptyLists.INSTANCE;
            }
            MapMarkerDisplay markerDisplay = this.display;
            // With invalid bounds the display gets an empty list, so earlier rects are not kept.
            markerDisplay.update(visibleRects);
            return (Collection) markerDisplay.current;
        }
        ErrorReporter.report("googleMap is not set");
        return null;
    }

    public final void enqueueDiff(Collection items) {
        AsyncMapMarkerDiffer.MapMarkerTask task = new AsyncMapMarkerDiffer.MapMarkerTask(items);
        // only the latest task is kept; a worker starts unless one is running
        pendingTasks.clear();
        pendingTasks.add(task);
        // getAndSet lets only a caller that finds running false launch a processor. Later calls
        // only replace the queued task.
        if (!running.getAndSet(true)) {
            CoroutineDispatcherRef dispatcher = DispatcherHolder.dispatcher;
            MapMarkerDiffProcessor processor = new MapMarkerDiffProcessor(this, null);
            CoroutineBuilders.launch(ScopeHolder.INSTANCE, dispatcher, null, processor, 2);
        }
    }

    /**
     * Keeps at most one circle: it resizes and moves the existing one, or creates it. A null or
     * non-positive radius does nothing and leaves any existing circle as it is.
     */
    public final void updateCircle(GeoPosition position, Double radiusMeters) {
        MapHandle map = this.googleMap;
        if (map != null) {
            if (radiusMeters != null && radiusMeters > 0.0) {
                LatLng center = LocationConverters.toLatLng(position);
                CircleHandle existingCircle = this.circle;
                if (existingCircle != null) {
                    CircleDelegate circleDelegate = existingCircle.delegate;
                    double radius = radiusMeters;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        BaseBinderProxy proxy = (DelegateProxy) circleDelegate;
                        Parcel data = proxy.obtainRequest();
                        data.writeDouble(radius);
                        // Radius is sent before the center. If the radius call fails, the center
                        // is not sent.
                        proxy.transact(data, 5);
                    } catch (RemoteException e) {
                        RemoteErrors.handle(e);
                        return;
                    }
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        BaseBinderProxy proxy = (DelegateProxy) circleDelegate;
                        Parcel data = proxy.obtainRequest();
                        ParcelUtil.writeParcelable(data, center);
                        proxy.transact(data, 3);
                        return;
                    } catch (RemoteException e) {
                        RemoteErrors.handle(e);
                        return;
                    }
                }
                CircleSpec options = new CircleSpec();
                // These first values are overridden below for center, radius, zIndex, stroke and
                // fill. visible = true and clickable = false remain.
                options.radius = 0.0;
                options.strokeWidth = 10.0F;
                options.strokeColor = -16777216;
                options.fillColor = 0;
                options.zIndex = 0.0F;
                options.visible = true;
                options.clickable = false;
                CircleDelegate newDelegate = null;
                options.strokePattern = null;
                options.center = center;
                options.radius = radiusMeters;
                options.zIndex = 4.0F;
                // Opaque stroke. The fill uses alpha 30 of 255 (about 12%), so the map shows
                // through.
                options.strokeColor = Color.argb(255, 0, 153, 255);
                options.fillColor = Color.argb(30, 0, 153, 255);
                options.strokeWidth = 2.0F;
                CircleHandle addedCircle;
                try {
                    BaseBinderProxy mapProxy = (MapDelegateProxy) map.delegate;
                    Parcel data = mapProxy.obtainRequest();
                    ParcelUtil.writeParcelable(data, options);
                    Parcel reply = mapProxy.transactWithReply(data, 35);
                    IBinder binder = reply.readStrongBinder();
                    int stubStatus = CircleDelegateStub.status;
                    if (binder != null) {
                        // A binder from this process is used directly, otherwise it is wrapped in
                        // a proxy. A null binder leaves the handle with a null delegate.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
                        newDelegate = localInterface instanceof CircleDelegate ? (CircleDelegate) localInterface
                                : new DelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate",
                                (byte) 5);
                    }
                    reply.recycle();
                    addedCircle = new CircleHandle(newDelegate);
                } catch (RemoteException e) {
                    RemoteErrors.handle(e);
                    return;
                }
                // The reference is set only after the remote call succeeded.
                this.circle = addedCircle;
                return;
            }
            return;
        }
        ErrorReporter.report("googleMap is not set");
    }
}
