package unnamed;

import java.util.List;

/** The invalidations queued while no composition could take them (an immutable list, replaced on each add). */
public class PendingEvents {
    public List events = java.util.Collections.emptyList();
}
