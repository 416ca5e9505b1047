package unnamed;

/** A map screen's loading state, which TaggedDispatcher (kind 25) posts to. */
public class MapScreen {
    public final LoadingRelay loadingRelay = new LoadingRelay();

    /** Whether the screen is loading; observers get the latest value. */
    public static final class LoadingRelay extends ValueSubject {
        public LoadingRelay() {
            super(Boolean.FALSE);
        }

        public void post(Object loading) {
            emit(loading);
        }
    }
}
