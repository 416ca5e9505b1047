/*
 * Holds the inputs for starting analytics: the application context and the start and end times.
 * When a parcel is given, it also takes the parcel's enabled flag, end time, tag and
 * data-collection default. Without a parcel, enabled stays true, timestamp stays 0 and the other
 * optional fields stay null.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class AnalyticsConfig {
  public final Long startTime;
  public final Long endTime;

  public AnalyticsConfig(
      Context context,
      TimeWindowParcel timeWindowParcel,
      Long startTime,
      Long endTime) {
    enabled = true;
    com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
    Context applicationContext = context.getApplicationContext();
    // Both the given context and its application context must be non-null, or the precondition
    // check throws.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(applicationContext);
    appContext = applicationContext;
    this.startTime = startTime;
    this.endTime = endTime;
    if (timeWindowParcel != null) {
      settings = timeWindowParcel;
      enabled = timeWindowParcel.enabled;
      timestamp = timeWindowParcel.endTime;
      versionName = timeWindowParcel.tag;

      BaseBundle extras = timeWindowParcel.extras;
      if (extras != null) {
        // Defaults to true when the key is absent, and stays null when the parcel has no extras.
        dataCollectionEnabled = extras.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }

  public boolean enabled;
  public TimeWindowParcel settings;
  public String versionName;
  public Boolean dataCollectionEnabled;
  public long timestamp;
  public final Context appContext;
}
