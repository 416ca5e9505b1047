package unnamed;

/**
 * Stand-in for the ads SDK's per-session request holder: the request info the session carries,
 * its load state and the failure it ended with, if any.
 */
public final class AdRequestHolder {
    /** The state a cached response is waiting to hand over. */
    public static final class StateHolder {
        public Object pendingValue;
    }

    public final SessionBuilder session;
    private final StateHolder state = new StateHolder();
    private Throwable failure;
    private AdRequestInfo info;

    public AdRequestHolder(SessionBuilder session) {
        this.session = session;
    }

    public AdRequestInfo requestInfo() {
        return info;
    }

    public void setRequestInfo(AdRequestInfo info) {
        this.info = info;
    }

    public StateHolder stateHolder() {
        return state;
    }

    public Throwable failure() {
        return failure;
    }

    public void setFailure(Throwable failure) {
        this.failure = failure;
    }
}
