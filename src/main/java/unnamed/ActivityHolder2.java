/*
 * Holds one activity, rejecting null at construction with a NullPointerException carrying the
 * message shown.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder2 {
   public final Activity activity;

   public ActivityHolder2(Activity activity) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "Activity must not be null");
      this.activity = activity;
   }
}
