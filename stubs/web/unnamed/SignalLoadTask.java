/*
 * Stand-in for the ads SDK's load task that runs once a request's signals are in (play-services-ads
 * is not served): what the load needs, the loader, its timeout policy, the signal writer (null
 * unless signal logging is on), the request builder and the module's providers. AdTaskHolder
 * carries it; kind says which load it is, deferred whether it waits for the ad's assets.
 */
package unnamed;

public final class SignalLoadTask {
    public final Object loader;
    public final TimeoutPolicy policy;
    public final Object signalWriter;
    public final RequestBuilder requestBuilder;
    public final ModuleFactory moduleFactory;
    public final byte kind;
    public final boolean deferred;

    public SignalLoadTask(Object loader, TimeoutPolicy policy, Object signalWriter, RequestBuilder requestBuilder,
            ModuleFactory moduleFactory, byte kind, boolean deferred) {
        this.loader = loader;
        this.policy = policy;
        this.signalWriter = signalWriter;
        this.requestBuilder = requestBuilder;
        this.moduleFactory = moduleFactory;
        this.kind = kind;
        this.deferred = deferred;
    }
}
