/*
 * Forwards an event to the measurement SDK only when its origin is not blocked and EventFilter
 * accepts both the event and its origin. For one particular origin and name pair it first adds a
 * long parameter to the bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsLogger implements EventLogger {
  /**
   * Volatile, so a value written by one thread is visible to readers on other threads.
   */
  public static volatile AnalyticsLogger instance;
  public final AppMeasurementSdk appMeasurementSdk;

  public AnalyticsLogger(AppMeasurementSdk appMeasurementSdk) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(appMeasurementSdk);
    this.appMeasurementSdk = appMeasurementSdk;
    new ConcurrentHashMap();
  }

  public final void logFilteredEvent(String origin, String name, Bundle params) {
    if (!EventFilter.blockedOrigins.contains(origin)
        && EventFilter.isValidEvent(name, params)
        && EventFilter.isAllowedForOrigin(origin, params, name)) {
      if ("".equals(origin) && "".equals(name)) {
        params.putLong("", 1L);
      }
      // Reached only after all three filter checks pass; rejected events are dropped without any
      // report.
      appMeasurementSdk.logEvent(origin, name, params);
    }
  }
}
