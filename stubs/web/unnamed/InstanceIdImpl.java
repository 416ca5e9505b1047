package unnamed;

import javax.inject.Provider;

/** Stand-in for firebase-common's default heartbeat controller: its heartbeat store. */
public final class InstanceIdImpl implements InstanceIdHolder {
    public final Provider<TokenCache> storageProvider;

    public InstanceIdImpl(Provider<TokenCache> storageProvider) {
        this.storageProvider = storageProvider;
    }
}
