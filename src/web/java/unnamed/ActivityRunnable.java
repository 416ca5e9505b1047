package unnamed;

import android.app.Activity;
import io.sentry.android.core.f2;

/** Shows the feedback form over the activity on the UI thread (kind 13). */
public final class ActivityRunnable implements Runnable {
   public final f2 feedback;
   public final Activity activity;
   public final int kind;

   public ActivityRunnable(f2 feedback, Activity activity, byte kind) {
      this.feedback = feedback;
      this.activity = activity;
      this.kind = kind;
   }

   @Override
   public void run() {
      feedback.a(activity);
   }
}
