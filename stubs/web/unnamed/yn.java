package unnamed;

import java.util.Set;

/**
 * Stand-in for an internal of the datatransport runtime copy (its real class keeps this member
 * package-private or under another shape):  SchedulerConfig.ConfigValue (a delta,
 * b maximum allowed delay, c flags).
 */
public class yn {
    public final long a;
    public final long b;
    public final Set<us3> c;

    public yn(long delta, long maxAllowedDelay, Set<us3> flags) {
        a = delta;
        b = maxAllowedDelay;
        c = flags;
    }
}
