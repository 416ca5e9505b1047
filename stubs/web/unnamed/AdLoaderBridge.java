package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for a merged ads SDK / auth client class (the byte picks the role): as the auth
 * client's sign-up callback (kind 0) it forwards the result to the sign-up flow; as the ad
 * loader's signal source it answers the signals of a request (none are collected here).
 */
public final class AdLoaderBridge implements AuthResultCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public AdLoaderBridge(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public ListenableFuture signalsFor(AdRequestHolder request) {
        return Futures.immediateFuture(new android.os.Bundle());
    }

    @Override
    public void onSuccess(AuthResponse response) {
        ((SearchFilterSheet) third).onSuccess(response);
    }

    @Override
    public void onFailure(String message) {
        ((SearchFilterSheet) third).onFailure(message);
    }
}
