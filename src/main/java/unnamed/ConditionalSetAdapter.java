/*
 * Wraps BaseSetFilter behind a mode byte. In mode 1, both the included and excluded lookups return
 * an empty set. Any other mode defers both lookups to the parent filter.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ConditionalSetAdapter extends BaseSetFilter {
    public final byte mode;

    public ConditionalSetAdapter(FilterConfig filterConfig, FilterSource filterSource, byte b) {
        // The parent always receives 6 as its own byte, whatever mode is given. The mode only
        // changes the two overrides below.
        super(filterConfig, filterSource, (byte) 6);
        this.mode = b;
    }

    @Override
    public Set getIncluded(FilterInput filterInput) {
        switch (this.mode) {
            case 1:
                // Collections.EMPTY_SET is immutable, so callers must not add to the set returned
                // in mode 1.
                return Collections.EMPTY_SET;
            default:
                return super.getIncluded(filterInput);
        }
    }

    @Override
    public Set getExcluded(FilterInput filterInput) {
        switch (this.mode) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.getExcluded(filterInput);
        }
    }
}
