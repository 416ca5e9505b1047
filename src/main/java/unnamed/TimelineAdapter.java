package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The rows of a forecast timeline, one per forecast instant, in time order. */
public class TimelineAdapter {
    public final List<Long> timestamps = new ArrayList<>();

    /** The row showing the instant, or null when the timeline does not hold it. */
    public Integer positionOf(Long timestamp) {
        int index = timestamps.indexOf(timestamp);
        return index < 0 ? null : index;
    }
}
