/*
 * Provider that builds one of two services from the value its delegate provider returns, chosen by
 * factoryId. Id 0 wraps a Context in a NetworkMonitor, and any other id wraps an ApiClient in an
 * ApiRepository. Each get call constructs a new instance.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Provider {

    public final byte factoryId;
    public final ProtoFieldDefaults module;
    public final Provider delegate;

    public ServiceFactory(ProtoFieldDefaults galteViaModule, Provider provider, byte b) {
        this.factoryId = b;
        this.module = galteViaModule;
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        Object networkMonitor;
        switch (this.factoryId) {
            case 0:
                Object obj = this.delegate.get();
                // The getClass calls act as null checks on the module and the delegate's value,
                // throwing NullPointerException before construction.
                this.module.getClass();
                obj.getClass();
                networkMonitor = new NetworkMonitor((Context) obj);
                return networkMonitor;

            default:
                obj = this.delegate.get();
                this.module.getClass();
                obj.getClass();

                networkMonitor = new ApiRepository((ApiClient) obj);
                return networkMonitor;
        }
    }
}
