package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stands in for the measurement SDK's internal persisted state; deferredDeepLinkFetched marks the one-time fetch as done. */
public class MeasurementStore {
    public final AtomicBoolean deferredDeepLinkFetched = new AtomicBoolean();
}
