package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.OnTokenCanceledListener;

/** Stand-in for play-services-location's cancel listener (kind 18): cancels the service call's token. */
public final class nu4 implements OnTokenCanceledListener {
    public final ro1 token;
    public final byte kind;

    public nu4(ro1 token, byte kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void onCanceled() {
        if (token == null) {
            return;
        }
        try {
            token.cancel();
        } catch (RemoteException e) {
            // The service is gone, so its call is gone too.
        }
    }
}
