package unnamed;

/** Stands in for an ads SDK internal: one event received over a binder, unwrapped for its listener. */
public class RemoteEvent {
    public final Object payload;

    public RemoteEvent(Object payload) {
        this.payload = payload;
    }

    public Object unwrap() {
        return payload;
    }
}
