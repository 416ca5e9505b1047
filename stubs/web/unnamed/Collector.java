package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects events in arrival order until they are handled. */
public class Collector {
    public final List<EventWrapper> events = new ArrayList<>();
}
