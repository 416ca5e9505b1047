/*
 * Timer task whose kind picks one of three jobs: kind 0 refreshes the marker layer of a
 * MapMarkerController with a copy of its current value, kind 1 acts on an io.sentry hub, and any
 * other kind calls onTimer on a TimerTarget.
 */
package com.galtevia.map.marker;

import io.sentry.android.core.j0_2;
import io.sentry.k3_2;

import app.dispatch4.WorkSupport;
import timing.TimerTarget;

import java.util.TimerTask;

public final class MarkerTimerTask extends TimerTask {
  public final int kind;
  public final Object target;

  /**
   * The target must be of the type its kind casts to, or run throws ClassCastException.
   */
  public MarkerTimerTask(Object target, int kind) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        MapMarkerController mapMarkerController = (MapMarkerController) this.target;
        WorkSupport liveData = mapMarkerController.markerLayer;
        liveData.setValue(MapMarkerController.MapMarkers.copy(
          ((MapMarkerController.MapMarkers) liveData.owner), null, null, null,
          null, null, false, null, null, null,
          null, null, 1023)
        );
        break;
      case 1:
        j0_2 tracker = (j0_2) this.target;
        k3_2 hub = tracker.f;
        // hub.l() runs only when the flag is set, but the replay controller is stopped either way.
        if (tracker.u) {
          hub.l();
        }
        hub.o().getReplayController().stop();
        break;
      default:
        ((TimerTarget) this.target).onTimer();
    }
  }
}
