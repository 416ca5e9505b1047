package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for an internal of the datatransport runtime copy (its real class keeps this member
 * package-private or under another shape):  SchedulerConfig: the per-priority
 * values (b) and the upload delay (a), as the runtime computes it.
 */
public class xn {
    public final Map<hd3, yn> b;

    public xn(Map<hd3, yn> values) {
        b = values;
    }

    /** The runtime's defaults: 30 s delta and 1 day maximum; VERY_LOW waits for the device idle. */
    public static xn defaults() {
        Map<hd3, yn> values = new EnumMap<>(hd3.class);
        values.put(hd3.DEFAULT, new yn(30000L, 86400000L, Collections.<us3>emptySet()));
        values.put(hd3.HIGHEST, new yn(1000L, 86400000L, Collections.<us3>emptySet()));
        values.put(hd3.VERY_LOW, new yn(86400000L, 86400000L, EnumSet.of(us3.DEVICE_IDLE)));
        return new xn(values);
    }

    /**
     * The delay before the next upload: at least the time until nextRequest; with events pending it
     * backs off by attempt, else it is the priority's maximum delay.
     */
    public long a(hd3 priority, long nextRequest, int attemptNumber, boolean hasPendingEvents) {
        long untilNext = nextRequest - System.currentTimeMillis();
        yn value = b.get(priority);
        long delay;
        if (hasPendingEvents) {
            long factor = Math.max(1L, (long) Math.pow(3, Math.max(0, attemptNumber - 1)));
            delay = Math.min(value.a * factor, value.b);
        } else {
            delay = value.b;
        }
        return Math.max(untilNext, delay);
    }
}
