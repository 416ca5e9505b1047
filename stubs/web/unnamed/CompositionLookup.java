package unnamed;

/** Stand-in for Compose's slot-table lookup of an object (compose is not in the build): the composition it searches. */
public class CompositionLookup {
    public CompositionTracker tracker;
}
