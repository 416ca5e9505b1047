package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for firebase-messaging's token requester (its internal GmsRpc) as its retry on
 * FID_ALREADY_USED reaches it: the installations it asks ({@link #installations}) and a new token
 * request, made through the public {@link FirebaseMessaging#getToken()}.
 */
public final class MessagingTokenClient {
    public final InstallationsClient installations;

    public MessagingTokenClient(InstallationsClient installations) {
        this.installations = installations;
    }

    public Task<String> requestToken() {
        return FirebaseMessaging.getInstance().getToken();
    }
}
