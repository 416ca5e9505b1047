/*
 * Lazily splits source at each comma, one token per hasNext/next pair. hasNext finds the next
 * token, caches it in nextToken and moves state to 1; next hands that token out and resets state
 * to 2, so the following hasNext scans on from start. Empty parts are kept: "a,,b" gives "a", "",
 * "b"; "" gives one empty token; "a," gives "a" then "".
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over the comma-separated parts of a string.
 */
public final class CommaSplitIterator implements Iterator {

    /**
     * @param source the string to split.
     */
    public CommaSplitIterator(String source) {
        this.source = source;
    }

    // State: 1 = token ready, 2 = not computed yet, 3 = done, 4 = computing.
    public byte state = 2;
    /**
     * Index where the next scan begins. It becomes -1 once the last token has been cut, and the
     * next hasNext then moves to state 3.
     */
    public int start = 0;
    /**
     * Counts down once per token. When it reads 1, the token runs to the end of source, so setting
     * it to 2 before iterating makes "a,b,c" yield "a" and then "b,c".
     */
    public int remaining = Integer.MAX_VALUE; // default: no limit
    public String nextToken;
    public final String source;

    @Override
    public boolean hasNext() {
        byte current = state;
        if (current == 4) {
            ErrorReporter.illegalState();
            return false;
        }
        if (current == 0) {
            throw null;
        }
        if (current == 1) {
            return true;
        }
        if (current == 3) {
            return false;
        }
        // State 4 marks a scan in progress. If the scan throws, state stays 4 and later hasNext
        // calls take the illegalState branch.
        state = 4;
        int startIndex = start;
        String nextTokenValue = null;
        while (true) {
            int currentStart = start;
            if (currentStart == -1) {
                state = 3;
                break;
            }
            String cl = source;
            int dc = cl.length();
            // Here start lies between 0 and the length, because it is only ever set one past a
            // comma.
            com.google.common.base.Preconditions.checkPositionIndex(currentStart, dc);
            int endIndex = -1;
            for (int i = currentStart; i < dc; i++) {
                if (cl.charAt(i) == ',') {
                    endIndex = i;
                    break;
                }
            }
            int nextStart;
            if (endIndex == -1) {
                endIndex = cl.length();
                start = -1;
                nextStart = -1;
            } else {
                nextStart = endIndex + 1;
                start = nextStart;
            }
            if (nextStart == startIndex) {
                nextStart++;
                start = nextStart;
                if (nextStart > cl.length()) {
                    start = -1;
                }
                continue;
            }
            if (startIndex < endIndex) {
                cl.charAt(startIndex);
            }
            if (startIndex < endIndex) {
                cl.charAt(endIndex - 1);
            }
            // Check limit.
            int rem = remaining;
            if (rem == 1) {
                endIndex = cl.length();
                start = -1;
                if (endIndex > startIndex) {
                    cl.charAt(endIndex - 1);
                }
            } else {
                remaining = rem - 1;
            }

            // Produce substring as String.
            nextTokenValue = cl.subSequence(startIndex, endIndex).toString();
            break;
        }
        // On the done path nextTokenValue is still null, so this also clears nextToken.
        nextToken = nextTokenValue;
        if (state != 3) {
            state = 1;
            return true;
        }
        return false;
    }

    @Override
    public Object next() {
        // next calls hasNext itself, so it still returns the right token when the caller skipped
        // hasNext.
        if (hasNext()) {
            state = 2;
            String token = nextToken;
            nextToken = null;
            return token;
        }
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
