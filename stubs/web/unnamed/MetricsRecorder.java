/* Stand-in for the ads SDK's internal metrics recorder: keeps the event codes it records and starts traces. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MetricsRecorder {
    public final List<Integer> events = new ArrayList<>();

    public TraceSpan startTrace(int type) {
        return new TraceSpan(type);
    }

    public synchronized void recordEvent(int code) {
        events.add(code);
    }
}
