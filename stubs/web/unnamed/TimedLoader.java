package unnamed;

import base.TimeSource;

/** Stands in for an SDK-internal loader that reads its source and stamps each load with the clock's time. */
public class TimedLoader {
    public final LoaderSource source;
    public final TimeSource clock;

    public TimedLoader(LoaderSource source, TimeSource clock) {
        this.source = source;
        this.clock = clock;
    }
}
