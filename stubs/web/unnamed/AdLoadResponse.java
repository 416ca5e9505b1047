/*
 * Stand-in for the ads SDK's response of one ad load (play-services-ads is not served): the
 * request's holder, the state to resume it with, and the cached ad when one answered at once
 * (whose tracker is told of a failure that came with it).
 */
package unnamed;

public final class AdLoadResponse {
    public final AdRequestHolder holder;
    public final Object state;
    public final CachedAd cached;

    public AdLoadResponse(AdRequestHolder holder, Object state, CachedAd cached) {
        this.holder = holder;
        this.state = state;
        this.cached = cached;
    }

    /** A loaded ad kept for reuse, with the tracker of what happened to it. */
    public static final class CachedAd {
        public final Tracker tracker = new Tracker();
        public final Object ad;

        public CachedAd(Object ad) {
            this.ad = ad;
        }
    }

    /** Collects the failures attached to a cached ad. */
    public static final class Tracker {
        private final java.util.List<Throwable> failures = new java.util.ArrayList<>();

        public synchronized void attach(Throwable failure) {
            failures.add(failure);
        }

        public synchronized java.util.List<Throwable> failures() {
            return new java.util.ArrayList<>(failures);
        }
    }
}
