package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library-internal growable buffer (TaggedHolder kind 2 makes one with an initial
 * capacity): a list that starts empty with room for that many values.
 */
public final class SizedBuffer extends ArrayList<Object> {
    public SizedBuffer(int initialCapacity) {
        super(initialCapacity);
    }
}
