package unnamed;

import android.os.RemoteException;

import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * Stand-in for a shrinker-merged lambda group (the byte picks the role): kind 7 is the semver
 * library's tilde operators ("~>", "~"); kind 29 cancels a location call's cancel token.
 */
public final class ii2 implements n90, OnTokenCanceledListener {
    public final ro1 token;
    public final byte kind;

    public ii2(byte kind) {
        this.token = null;
        this.kind = kind;
    }

    public ii2(ro1 token, byte kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public String[] g() {
        return new String[] {"~>", "~"};
    }

    @Override
    public m90 f(String operator, zr4 version) {
        return new m90(operator, version);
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
