package unnamed;

import java.util.List;

/** A map marker ready to add: how it is drawn, and its touch areas relative to its anchor. */
public final class MarkerEntry {
    public final MarkerSpec spec;
    public final List hitRects;

    public MarkerEntry(MarkerSpec spec, List hitRects) {
        this.spec = spec;
        this.hitRects = hitRects;
    }
}
