/*
 * javax.inject Provider that builds a new object on every get call from the service provider's
 * client: a RequestState for type 0, otherwise a ResponseState.
 */
package unnamed;

public final class ProviderAdapter implements javax.inject.Provider {
    public final byte type;

    public final ServiceProvider provider;

    public ProviderAdapter(ServiceProvider provider, byte type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new RequestState(this.provider.getClient());
            default:
                return new ResponseState(this.provider.getClient());
        }
    }
}
