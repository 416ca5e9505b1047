/*
 * Applies one batch of marker changes to the map as a coroutine body. Added entries become new map
 * markers. Updated entries may bounce, then get a new anchor, z-index, position, alpha and icon.
 * Removed entries leave the store either at once or after a fade. The manager's store.markers map,
 * keyed by marker id, is read and rewritten at every step, so later steps see what earlier ones
 * stored. Animators are only started here; the pass ends by recomputing visible markers, and
 * nothing happens when the manager is disabled or the batch is empty.
 */
package com.galtevia.map.marker;

import kotlin.jvm.functions.Function2;

import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseBinderProxy;
import unnamed.CircleHandle;
import unnamed.ContinuationHandle;
import unnamed.CoroutineScopeHandle;
import unnamed.DelegateProxy;
import unnamed.ErrorReporter;
import unnamed.IconDescriptor;
import unnamed.LocationConverters;
import unnamed.MapHandle;
import unnamed.MapItemType;
import unnamed.MarkerAlphaListener;
import unnamed.MarkerDelegate;
import unnamed.MarkerDelegateProxy;
import unnamed.MarkerHandle;
import unnamed.MarkerSpec;
import unnamed.ParcelUtil;
import unnamed.RemoteErrors;
import unnamed.RemoteObjectWrapper;
import unnamed.RemoveMarkerListener;
import unnamed.ResultChecks;
import unnamed.SuspendLambdaBase;
import kotlin.Unit;

/**
 * A two-argument suspend lambda holding the manager and the batch; create copies both into a fresh
 * instance bound to a new continuation.
 */
public final class MarkerChangeApplier extends SuspendLambdaBase implements Function2 {
    public final MarkerManager manager;
    public final MapMarkerChanges changes;

    public MarkerChangeApplier(MarkerManager manager, MapMarkerChanges changes, ContinuationHandle continuation) {
        super(2, continuation);
        this.manager = manager;
        this.changes = changes;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        // The value argument is ignored; the copy shares the same manager and changes objects.
        return new MarkerChangeApplier(manager, changes, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs its body at once with Unit
        // as the resumed value; the body's own return value, including the null of an aborted
        // pass, is dropped and Unit is returned instead.
        MarkerChangeApplier applier = (MarkerChangeApplier) create((CoroutineScopeHandle) scope, (ContinuationHandle) continuation);
        Unit unit = Unit.INSTANCE;
        applier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any map work starts.
        ResultChecks.throwOnFailure(result);
        MarkerManager markerManager = this.manager;
        // Shared with MarkerSlideListener and computeVisibleMarkers; every put and remove below
        // changes what they see.
        LinkedHashMap markers = markerManager.store.markers;
        if (markerManager.enabled) {
            MapMarkerChanges markerChanges = this.changes;
            if (!markerChanges.isEmpty()) {
                ArrayList fadingInMarkers = new ArrayList<>();
                Iterator iterator = markerChanges.getAdded().iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Reset on each iteration so a null map marker from one change is never
                    // mistaken for the previous change's marker.
                    MarkerHandle addedMarker = null;
                    if (!hasNext) {
                        break;
                    }
                    MapMarkerChange change = (MapMarkerChange) iterator.next();
                    MapMarkerProps markerProps = change.getMapMarkerProps();
                    MarkerSpec markerSpec = change.getMarkerSpec();
                    List clippingRects = change.getClippingRects();
                    boolean animated = change.isAnimated();
                    MapHandle googleMap = markerManager.googleMap;
                    // A missing map stops the whole pass with null: markers added by earlier
                    // iterations stay on the map and in the store, and no animation, update or
                    // removal below runs.
                    if (googleMap == null) {
                        ErrorReporter.report("googleMap is not set");
                        return null;
                    }
                    MarkerHandle marker = googleMap.addMarker(markerSpec);
                    // The circle is set from the item even when addMarker returns null.
                    if (markerProps.getMapItem().hasCircle()) {
                        markerManager.updateCircle(markerProps.getMapItem().getPosition(), markerProps.getMapItem().getCircleRadius());
                    }
                    // A null marker from addMarker gets no store entry, so later updates and
                    // removals of this id find nothing.
                    if (marker != null) {
                        marker.setTag(markerProps.getMapItem());
                        markers.put(markerProps.getId(), new MarkerInfo(marker, markerProps, clippingRects));
                        // Animated markers start invisible and are faded in below; for example,
                        // two animated additions both start at alpha 0 and share a single 160 ms
                        // animator.
                        if (animated) {
                            marker.setAlpha(0.0F);
                        } else {
                            marker.setAlpha(1.0F);
                        }
                        addedMarker = marker;
                    }
                    if (addedMarker != null && change.isAnimated()) {
                        fadingInMarkers.add(addedMarker);
                    }
                }
                // One animator from 0 to 1 drives every marker added with animation in this batch.
                if (!fadingInMarkers.isEmpty()) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                    animator.addUpdateListener(new MarkerAlphaListener(fadingInMarkers, (byte) 0));
                    animator.setDuration(160L).start();
                }

                // Bounces are chosen from the updated list before the update loop, so the
                // MarkerInfo looked up here still holds the previous props and clipping rects.
                ArrayList bouncingChanges = new ArrayList<>();
                for (MapMarkerChange change : (List<MapMarkerChange>) markerChanges.getUpdated()) {
                    if (change.getMapMarkerProps().shouldBounce()) {
                        bouncingChanges.add(change);
                    }
                }
                if (!bouncingChanges.isEmpty()) {
                    for (MapMarkerChange change : (ArrayList<MapMarkerChange>) bouncingChanges) {
                        MarkerInfo markerInfo = (MarkerInfo) markers.get(change.getMapMarkerProps().getId());
                        if (markerInfo != null) {
                            MarkerHandle marker = markerInfo.getMarker();
                            // Rises to 0.5 and returns to 0 over 500 ms; MarkerSlideListener turns
                            // each value into an anchor shift and a clipping-rect shift.
                            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 0.5F, 0.0F);
                            valueAnimator.addUpdateListener(new MarkerSlideListener(markerInfo, markerManager, change, marker));
                            valueAnimator.setDuration(500L).start();
                        }
                    }
                }

                // webcam and circle markers go at once, the others fade out
                ArrayList fadingOutInfos = new ArrayList<>();
                for (MarkerInfo removedInfo : (List<MarkerInfo>) markerChanges.getRemoved()) {
                    if (removedInfo.getMapMarkerProps().getMapItem().getType() != MapItemType.WEBCAM
                            && !removedInfo.getMapMarkerProps().getMapItem().hasCircle()) {
                        fadingOutInfos.add(removedInfo);
                        continue;
                    }
                    // The id is looked up again rather than using removedInfo directly, so an id
                    // no longer in the store is ignored.
                    MarkerInfo existingInfo = (MarkerInfo) markers.get(removedInfo.getMapMarkerProps().getId());
                    if (existingInfo != null) {
                        markers.remove(existingInfo.getMapMarkerProps().getId());
                        existingInfo.getMarker().remove();
                        // The manager holds only one circle, so removing any circle item sends a
                        // request to that circle's delegate and clears the field; the next
                        // updateCircle then builds a new circle.
                        if (existingInfo.getMapMarkerProps().getMapItem().hasCircle()) {
                            CircleHandle circle = markerManager.circle;
                            if (circle != null) {
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    BaseBinderProxy proxy = (DelegateProxy) circle.delegate;
                                    proxy.transact(proxy.obtainRequest(), 1);
                                } catch (RemoteException e) {
                                    // A RemoteException ends the pass with null, leaving the later
                                    // removals, the updates and the visibility recomputation
                                    // undone.
                                    RemoteErrors.handle(e);
                                    return null;
                                }
                            }
                            markerManager.circle = null;
                        }
                    }
                }
                if (!fadingOutInfos.isEmpty()) {
                    ArrayList fadingOutMarkers = new ArrayList<>();
                    for (MarkerInfo removedInfo : (ArrayList<MarkerInfo>) fadingOutInfos) {
                        MarkerInfo existingInfo = (MarkerInfo) markers.get(removedInfo.getMapMarkerProps().getId());
                        if (existingInfo != null) {
                            // Entries leave the store now, before the fade starts, so the final
                            // computeVisibleMarkers already excludes them while the markers are
                            // still drawn.
                            markers.remove(existingInfo.getMapMarkerProps().getId());
                            fadingOutMarkers.add(existingInfo.getMarker());
                        }
                    }
                    // Runs from 1 to 0 over 160 ms on the collected markers, with a second
                    // listener on the animator itself given the same list.
                    ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
                    animator.addUpdateListener(new MarkerAlphaListener(fadingOutMarkers, (byte) 1));
                    animator.addListener(new RemoveMarkerListener(fadingOutMarkers, (byte) 2));
                    animator.setDuration(160L).start();
                }

                for (MapMarkerChange change : (List<MapMarkerChange>) markerChanges.getUpdated()) {
                    MapMarkerProps markerProps = change.getMapMarkerProps();
                    MarkerSpec markerSpec = change.getMarkerSpec();
                    List clippingRects = change.getClippingRects();
                    // Changes without a marker spec are skipped entirely, even when they were
                    // bounced above.
                    if (markerSpec == null) {
                        continue;
                    }
                    // Ids missing from the store, such as one whose addMarker returned null, are
                    // skipped.
                    MarkerInfo markerInfo = (MarkerInfo) markers.get(markerProps.getId());
                    if (markerInfo != null) {
                        markerInfo.getMarker().setTag(markerProps.getMapItem());
                        markerInfo.getMarker().setAnchor(markerSpec.anchorU, markerSpec.anchorV);
                        MarkerHandle marker = markerInfo.getMarker();
                        float zIndex = markerSpec.zIndex;
                        marker.getClass();
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // Sends the spec's z-index as a single float to the marker's delegate;
                            // a RemoteException ends the pass with null, as in the removal branch.
                            BaseBinderProxy proxy = (MarkerDelegateProxy) marker.delegate;
                            Parcel data = proxy.obtainRequest();
                            data.writeFloat(zIndex);
                            proxy.transact(data, 27);
                        } catch (RemoteException e) {
                            RemoteErrors.handle(e);
                            return null;
                        }
                        MarkerHandle movedMarker = markerInfo.getMarker();
                        LatLng position = LocationConverters.toLatLng(markerProps.getMapItem().getPosition());
                        movedMarker.getClass();
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            BaseBinderProxy proxy = (MarkerDelegateProxy) movedMarker.delegate;
                            Parcel data = proxy.obtainRequest();
                            // The item's position is converted to a LatLng and sent as a
                            // parcelable to the same delegate.
                            ParcelUtil.writeParcelable(data, position);
                            proxy.transact(data, 3);
                        } catch (RemoteException e) {
                            RemoteErrors.handle(e);
                            return null;
                        }
                        // Alpha is set straight from the spec, not animated.
                        markerInfo.getMarker().setAlpha(markerSpec.alpha);
                        MarkerHandle iconMarker = markerInfo.getMarker();
                        IconDescriptor icon = markerSpec.icon;
                        MarkerDelegate iconDelegate = iconMarker.delegate;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // A null icon is still sent, as a null interface, rather than skipping
                            // the call.
                            if (icon == null) {
                                BaseBinderProxy proxy = (MarkerDelegateProxy) iconDelegate;
                                Parcel data = proxy.obtainRequest();
                                ParcelUtil.writeStrongInterface(data, null);
                                proxy.transact(data, 18);
                            } else {
                                RemoteObjectWrapper iconObject = icon.remoteObject;
                                BaseBinderProxy proxy = (MarkerDelegateProxy) iconDelegate;
                                Parcel data = proxy.obtainRequest();
                                ParcelUtil.writeStrongInterface(data, iconObject);
                                proxy.transact(data, 18);
                            }
                        } catch (RemoteException e) {
                            RemoteErrors.handle(e);
                            return null;
                        }
                        // The stored entry is replaced with one holding the same marker but the
                        // new props and clipping rects, which computeVisibleMarkers then projects.
                        markers.put(markerProps.getId(), new MarkerInfo(markerInfo.getMarker(), markerProps, clippingRects));
                        if (markerProps.getMapItem().hasCircle()) {
                            markerManager.updateCircle(markerProps.getMapItem().getPosition(), markerProps.getMapItem().getCircleRadius());
                        }
                    }
                }

                // Runs once after all steps; MarkerSlideListener also calls it on every bounce
                // frame.
                markerManager.computeVisibleMarkers();
            }
        }
        return Unit.INSTANCE;
    }
}
