/*
 * Supplies the version name of a service adapter held by a tagged holder for the owner's context.
 * Null is returned when there is no adapter, when the remote call throws RemoteException or when
 * no version info comes back.
 */
package unnamed;

import android.os.RemoteException;

public final class SdkVersionProvider implements javax.inject.Provider {

    public final ContextProvider owner;

    public SdkVersionProvider(ContextProvider owner) {
        this.owner = owner;
    }

    @Override
    public final String get() {
        // The adapter is taken from the holder's second slot and cast, so a different type there
        // throws ClassCastException.
        LiteSdkService adapter = (LiteSdkService) TaggedHolder.getInstance(owner.getContext()).second;
        SdkVersionInfo sdkVersion = null;
        if (adapter != null) {
            try {
                sdkVersion = adapter.getLiteSdkVersion();
            } catch (RemoteException ignored) {
            }
        }
        return sdkVersion != null ? sdkVersion.versionName : null;
    }

}
