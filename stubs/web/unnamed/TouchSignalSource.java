/* Stand-in for the ads SDK's touch signal source: the collector once one is attached, and the metrics it reports to. */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TouchSignalSource {
    public final AtomicReference<TouchCollector> collectorRef = new AtomicReference<>();
    public final MetricsRecorder metrics;

    public TouchSignalSource(MetricsRecorder metrics) {
        this.metrics = metrics;
    }
}
