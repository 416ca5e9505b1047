/*
 * Function adapter that casts its argument to SidecarDisplayFeature and returns whatever f14.h
 * builds from it.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureConverter implements ph1 {
  @Override public final Object invoke(Object feature) {
    return f14.h((SidecarDisplayFeature) feature);
  }
}
