/*
 * Stand-in for the ads SDK's scheduler of a request's signal collection (play-services-ads is not
 * served): schedule gives the operation that ends when the signals are in. No signal source
 * answers here, so the operation stays pending and no ad load follows.
 */
package unnamed;

public final class SignalScheduler {
    private final Object baseRequest;

    public SignalScheduler(Object baseRequest) {
        this.baseRequest = baseRequest;
    }

    public Object baseRequest() {
        return baseRequest;
    }

    public HandlerResult schedule(Object request) {
        return new HandlerResult(null, request, "signals");
    }
}
