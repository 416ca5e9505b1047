package unnamed;

import android.content.Context;

import com.google.android.gms.cloudmessaging.Rpc;

/** Stand-in for firebase-messaging's RPC channel to Play services: the cloud-messaging Rpc of the app. */
public final class FirebaseHelper {
    /** The RPC's default request code. */
    public static final int DEFAULT_CODE = 0;

    public final Rpc rpc;

    public FirebaseHelper(Context context) {
        this.rpc = new Rpc(context);
    }
}
