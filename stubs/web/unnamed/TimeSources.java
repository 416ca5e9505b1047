package unnamed;

import base.TimeSource;

/** The clocks a loader can be given: system reads System.currentTimeMillis(). */
public final class TimeSources {
    public static final TimeSource system = System::currentTimeMillis;

    private TimeSources() {
    }
}
