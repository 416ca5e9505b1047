package unnamed;

import android.app.Activity;

public final class ActivityHolder2 {
   public final Activity activity;

   public ActivityHolder2(Activity activity) {
      Preconditions2.checkNotNull(activity, "Activity must not be null");
      this.activity = activity;
   }
}
