/*
 * Holds prefetch bookkeeping for a list of states owned by a scheduler, with one prefetchLists
 * slot for each state.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final PrefetchScheduler owner;
    public final List states;
    public boolean isPrefetching;
    public int pendingCount;
    public final List[] prefetchLists;
    public int loadedCount;

    public NestedPrefetchController(final PrefetchScheduler owner, final List states) {
        this.owner = owner;
        this.states = states;
        this.prefetchLists = new List[states.size()];
        // An empty list is reported but not rejected, and construction continues with a
        // zero-length array.
        if (states.isEmpty()) {
            ErrorReporter.report("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
