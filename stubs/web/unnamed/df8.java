/*
 * Stand-in for the ImmutableList of the Guava copy shaded into the ads SDK (df8, R8 name kept; the
 * shaded copy is not public API). A read-only random-access list over a slice of an array
 * (lg8); b is the empty list iterator, p wraps an array's first elements.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class df8 extends AbstractList implements RandomAccess {
    public static final ListIndexView b = new ListIndexView(ImmutableList.of(), 0);

    /** The list of the first length elements of array (the array is not copied). */
    public static lg8 p(int length, Object[] array) {
        return length == 0 ? lg8.EMPTY : new lg8(length, array);
    }

    /** The backing array. */
    public abstract Object[] b();

    /** Where the elements start in the backing array. */
    public abstract int c();

    /** Where the elements end in the backing array. */
    public abstract int d();

    /** Whether the list is a view of a larger one. */
    public abstract boolean f();

    /** Copies the elements into target from index offset and returns the next free index. */
    public abstract int g(Object[] target, int offset);
}
