/*
 * Stand-in for firebase-messaging's WithinAppServiceConnection (package-private in the served
 * artifact), as ConfigurableHolder's copy of FcmBroadcastProcessor uses it: hands a message intent
 * to the app's messaging service. Where the original binds to the service, this starts it with
 * the intent through the served public FcmBroadcastProcessor.startMessagingService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class RegistrarClient {
    public final Context context;

    public RegistrarClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Delivers the intent to the messaging service; the task ends when the service has it. */
    public Task sendIntent(Intent intent) {
        return new FcmBroadcastProcessor(context).startMessagingService(context, intent);
    }
}
