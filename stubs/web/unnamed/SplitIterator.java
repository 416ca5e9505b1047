/* Stand-in for Guava's Splitter.SplittingIterator as Splitter.onPattern builds it (kind 1): the pieces of the input
   between the separator's matches, empty pieces included, none trimmed, no limit. */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator<String> {
    private final CharSequence toSplit;
    private final RegexMatcher matcher;
    private final byte kind;
    // Where the next piece starts; -1 when every piece has been returned.
    private int offset;
    private String next;

    public SplitIterator(CharSequence toSplit, RegexMatcher matcher, byte kind) {
        this.toSplit = toSplit;
        this.matcher = matcher;
        this.kind = kind;
    }

    private String computeNext() {
        if (offset == -1) {
            return null;
        }
        int start = offset;
        int end;
        // A separator that matches the empty string at the piece's start is skipped, as Guava does.
        int searchFrom = offset;
        while (true) {
            if (searchFrom > toSplit.length() || !matcher.find(searchFrom)) {
                end = toSplit.length();
                offset = -1;
                break;
            }
            int separatorStart = matcher.start();
            int separatorEnd = matcher.end();
            if (separatorEnd == separatorStart && separatorStart == start) {
                searchFrom = separatorEnd + 1;
                continue;
            }
            end = separatorStart;
            offset = separatorEnd;
            break;
        }
        return toSplit.subSequence(start, end).toString();
    }

    @Override
    public boolean hasNext() {
        if (next == null) {
            next = computeNext();
        }
        return next != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String piece = next;
        next = null;
        return piece;
    }
}
