/*
 * Comparator that reverses Orderings.FORWARD by passing its arguments in swapped order. Its hash
 * is the negated forward hash, and its text is the forward text plus ".reverse()".
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends OrderingBase implements Serializable {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping arguments flips the sign of every forward result.
        return Orderings.FORWARD.compare(obj2, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseComparator) {
            ForwardOrdering forward = Orderings.FORWARD;
            return forward.equals(forward);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -Orderings.FORWARD.hashCode();
    }

    @Override
    public final String toString() {
        return Orderings.FORWARD.toString().concat(".reverse()");
    }

    public ReverseComparator() {
        super(0);
    }
}
