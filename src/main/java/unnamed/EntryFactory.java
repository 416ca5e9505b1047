package unnamed;

import com.google.common.base.Equivalence;

/** What the segments of one concurrent map share: how keys compare and how its entries are made. */
public class EntryFactory {
    public final Equivalence keyEquivalence;
    public final SegmentFactory entryHelper;

    public EntryFactory(Equivalence keyEquivalence, SegmentFactory entryHelper) {
        this.keyEquivalence = keyEquivalence;
        this.entryHelper = entryHelper;
    }
}
