/* Stand-in for firebase-messaging's completion callback of a wakeful delivery (package-private in the served artifact): once delivered, the intent's wake lock is released. */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class WakefulCompleteListener implements OnCompleteListener {
    public final Intent intent;
    public final byte kind;

    public WakefulCompleteListener(Intent intent, byte kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        WakeLocks.completeWakefulIntent(intent);
    }
}
