package unnamed;

import java.util.concurrent.atomic.AtomicIntegerArray;

/** Stand-in for the ads SDK's load counters: how many loads of each format started. */
public final class AdStats {
    private final AtomicIntegerArray counts = new AtomicIntegerArray(16);

    public void record(int format) {
        counts.incrementAndGet(format);
    }

    public int count(int format) {
        return counts.get(format);
    }
}
