/* Stand-in for firebase-messaging's service start step (a lambda there): starts the app's messaging service with the intent and answers its result code. */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final Context context;
    public final Intent intent;
    public final byte kind;

    public CallableTask(Context context, Intent intent, byte kind) {
        this.context = context;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return Tasks.await(new FcmBroadcastProcessor(context).startMessagingService(context, intent));
    }
}
