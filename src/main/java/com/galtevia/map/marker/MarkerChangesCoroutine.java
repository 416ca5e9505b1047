/*
 * Applies one batch of MapMarkerChanges to the Google map and to the marker store of a
 * MapMarkerDiffer. invoke builds a fresh instance through create and runs invokeSuspend directly,
 * which completes without suspending and returns Unit. The batch is handled in a fixed order:
 * additions with an optional shared fade-in, then bounce animations for updated markers flagged as
 * bouncing, then removals, then in-place updates of existing markers. The store map, keyed by
 * marker id, is read and written at each step, so later steps see what earlier steps changed.
 */
package com.galtevia.map.marker;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.RemoteException;

import core.GoogleMapHandle;
import app.ui.util.ViewHelpers;
import app.support.BitmapUtils;

import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galtevia.data.MapMarker;
import com.galtevia.data.MapMarkerType;

import remote.MapMarkerWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import mapmodel.BitmapDescriptorWrapper;
import mapmodel.MarkerProxy;

/** Apply marker changes to the google map and the internal data structure. */
public final class MarkerChangesCoroutine extends SuspendLambda
  implements Function2 {
  /**
   * Supplies the map handle and the marker store; its initialized flag gates all work.
   */
  public final MapMarkerDiffer state;
  public final MapMarkerChanges changes;

  public MarkerChangesCoroutine(
    MapMarkerDiffer state,
    MapMarkerChanges changes,
    Continuation continuation) {
    super(2, continuation);
    this.state = state;
    this.changes = changes;
  }

  @Override
  public Continuation create(Object obj, Continuation continuation) {
    return new MarkerChangesCoroutine(this.state, this.changes, continuation);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    MarkerChangesCoroutine coroutine = (MarkerChangesCoroutine)
      create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public Object invokeSuspend(Object object) {
    CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
    ViewHelpers.rethrowFailure(object);
    MapMarkerDiffer markerDiffer = this.state;
    // Before the differ is initialized, or when the batch is empty, everything is skipped and the
    // map and store stay untouched.
    if (markerDiffer.initialized && !this.changes.isEmpty()) {
      ArrayList<MarkerProxy> startAnimations = new ArrayList<>();
      //Addition
      Iterator iterator = this.changes.getAdditions().iterator();
      while (iterator.hasNext()) {
        MapMarkerChange mapMarkerChange =
          (MapMarkerChange) iterator.next();
        MapMarkerProps markerProps =
          mapMarkerChange.getMapMarker();
        MarkerOptions markerOptions =
          mapMarkerChange.getMarkerOptions();
        Rect rect = mapMarkerChange.getClippingRect();
        boolean isAnimate = mapMarkerChange.isAnimate();
        GoogleMapHandle googleMap = markerDiffer.googleMap;
        // This is checked once per addition, so a batch without additions never throws here even
        // when no map is set.
        if (googleMap == null) {
          throw new IllegalStateException("googleMap is not set");
        }
        // A null proxy from addMarker means nothing is stored or animated for this change.
        MarkerProxy markerProxy = googleMap.addMarker(markerOptions);
        if (markerProxy != null) {
          MapMarker mapMarker = markerProps.getMapMarker();
          try {
            markerProxy.delegate.zzz(new MapMarkerWrapper(mapMarker));
          } catch (RemoteException e) {
            throw new jf.x_2(e, 6);
          }
          // put replaces any entry already held for the same id, keeping one MarkerInfo per id.
          markerDiffer.markerStore.markers.put(markerProps.getMarkerId(),
            new MarkerInfo(markerProxy, markerProps,
              rect));

          // Animated markers start invisible and are faded in by the shared animator below.
          if (isAnimate) {
            markerProxy.setAlpha(0.0F);
          } else {
            markerProxy.setAlpha(1.0F);
          }
        } else {
          markerProxy = null;
        }
        if (markerProxy != null && mapMarkerChange.isAnimate()) {
          startAnimations.add(markerProxy);
        }
      }
      // fade in added markers
      if (!startAnimations.isEmpty()) {
        // One 160 ms animator drives the alpha of every new animated marker together.
        ValueAnimator markerAlphaValueAnimator =
          ValueAnimator.ofFloat(0.0F, 1.0F);
        markerAlphaValueAnimator.addUpdateListener(
          new MarkerAnimationListener(startAnimations, 0));
        markerAlphaValueAnimator.setDuration(160L).start();
      }
      ArrayList<MapMarkerChange> bouncingChanges = new ArrayList<>();
      for (MapMarkerChange mapMarkerChange : this.changes.getUpdates()) {
        if (mapMarkerChange.getMapMarker().isBouncing()) {
          bouncingChanges.add(mapMarkerChange);
        }
      }
      // bounce
      if (!bouncingChanges.isEmpty()) {
        // This runs before the update loop below replaces the store entries, so each bounce
        // listener gets the previous MarkerInfo and its clipping rect.
        Iterator bouncingIterator =
          bouncingChanges.iterator();

        while (bouncingIterator.hasNext()) {
          MapMarkerChange mapMarkerChange =
            (MapMarkerChange) bouncingIterator.next();
          MapMarkerProps markerProps =
            mapMarkerChange.getMapMarker();
          MarkerInfo markerInfo =
            (MarkerInfo) markerDiffer.markerStore.markers.get(markerProps.getMarkerId());
          if (markerInfo != null) {
            Rect retainedClippingRect = markerInfo.getRect();
            // Markers stored without a clipping rect never bounce.
            if (retainedClippingRect != null) {
              MarkerProxy proxy = markerInfo.getProxy();
              // Each bouncing marker gets its own 500 ms animator, going from 0 to 0.5 and back to
              // 0.
              ValueAnimator bounceAnimator = ValueAnimator.ofFloat(0.0F, 0.5F, 0.0F);
              bounceAnimator.addUpdateListener(
                  new MarkerMoveAnimationListener(
                    retainedClippingRect,
                    markerInfo,
                    markerDiffer,
                    mapMarkerChange,
                    proxy));
              bounceAnimator.setDuration(500L).start();
            }
          }
        }
      }

      // removals; webcams are removed without animation
      ArrayList<MarkerInfo> removeWithAnimation = new ArrayList<>();

      // Lookups go through the store by id, so a marker already gone from the store is skipped
      // rather than removed twice.
      for (MarkerInfo markerInfo : this.changes.getRemoves()) {
        if (markerInfo.getProps().getMapMarker().getMapMarkerType() !=
          MapMarkerType.WEBCAM) {
          removeWithAnimation.add(markerInfo);
        } else {
          MarkerInfo retained = (MarkerInfo)
            markerDiffer.markerStore.markers.get(markerInfo.getProps().getMarkerId());
          if (retained != null) {
            markerDiffer.markerStore.markers.remove(retained.getProps().getMarkerId());
            // Webcam markers leave both the store and the map at once, with no fade.
            retained.getProxy().remove();
          }
        }
      }
      if (!removeWithAnimation.isEmpty()) {
        ArrayList<MarkerProxy> markersToFadeOut =
          new ArrayList<>();

        for (MarkerInfo markerInfo : removeWithAnimation) {
          MarkerInfo retained =
            (MarkerInfo) markerDiffer.markerStore.markers.get(markerInfo.getProps().getMarkerId());
          if (retained != null) {
            // Other markers leave the store now but stay on the map while they fade; an extra
            // animator listener also receives the list.
            markerDiffer.markerStore.markers.remove(retained.getProps().getMarkerId());
            markersToFadeOut.add(retained.getProxy());
          }
        }

        // The animator starts even if none of these markers was still stored, in which case it
        // animates an empty list.
        ValueAnimator markerAlphaValueAnimator =
          ValueAnimator.ofFloat(1.0F, 0.0F);
        markerAlphaValueAnimator.addUpdateListener(
            new MarkerAnimationListener(markersToFadeOut, 1));
        markerAlphaValueAnimator.addListener(
            new androidx.appcompat.widget.d_2(markersToFadeOut, 2));
        markerAlphaValueAnimator.setDuration(160L).start();
      }
      // updates
      for (MapMarkerChange mapMarkerChange :
        this.changes.getUpdates()) {
        MapMarkerProps markerProps =
          mapMarkerChange.getMapMarker();
        MarkerOptions markerOptions =
          mapMarkerChange.getMarkerOptions();
        Rect rect = mapMarkerChange.getClippingRect();
        // Updates without options, or for ids not in the store, are skipped; the rest reuse the
        // existing proxy instead of adding a new marker.
        if (markerOptions != null) {
          MarkerInfo retained = (MarkerInfo)
            markerDiffer.markerStore.markers.get(markerProps.getMarkerId());
          if (retained != null) {
            MapMarker mapMarker = markerProps.getMapMarker();
            try {
              // Each delegate call may throw RemoteException, which is rethrown wrapped in jf.x_2.
              retained.getProxy().delegate.zzz(new MapMarkerWrapper(mapMarker));
            } catch (RemoteException e) {
              throw new jf.x_2(e, 6);
            }
            try {
              retained.getProxy().delegate.zzq(markerOptions.e, markerOptions.f);
            } catch (RemoteException e) {
              throw new jf.x_2(e, 6);
            }
            try {
              retained.getProxy().delegate.zzC(markerOptions.B);
            } catch (RemoteException e) {
              throw new jf.x_2(e, 6);
            }
            // The position comes from the marker props, not from the options.
            LatLng position = BitmapUtils.toLatLng(markerProps.getMapMarker().getPosition());
            try {
              retained.getProxy().delegate.zzw(position);
            } catch (RemoteException e) {
              throw new jf.x_2(e, 6);
            }
            retained.getProxy().setAlpha(markerOptions.A);
            BitmapDescriptorWrapper icon = markerOptions.d;
            zzaj markerDelegate = retained.getProxy().delegate;
            try {
              // A null icon in the options is passed on as null.
              if (icon == null) {
                markerDelegate.zzt(null);
              } else {
                markerDelegate.zzt(icon.handle);
              }
            } catch (RemoteException e) {
              throw new jf.x_2(e, 6);
            }
            // The stored entry keeps the same proxy but takes the new props and clipping rect.
            markerDiffer.markerStore.markers.put(markerProps.getMarkerId(),
              new MarkerInfo(retained.getProxy(),
                markerProps, rect));
          }
        }
      }
      // Called only after every change in the batch has been applied to the store.
      markerDiffer.getVisibleMarkers();
    }
    return Unit.INSTANCE;
  }
}
