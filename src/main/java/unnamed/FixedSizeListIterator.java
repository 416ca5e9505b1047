/*
 * Read-only list iterator over positions 0 to size, with subclasses supplying getItem. A single
 * cursor sits between elements: next reads at the cursor and then advances, while previous steps
 * back and then reads there. add and set always throw.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ListIterator;

public abstract class FixedSizeListIterator extends UnmodifiableIterator implements ListIterator {
    public final int size;
    public int cursor;

    public FixedSizeListIterator(int size, int position) {
        // Guava rejects a start position outside 0..size with IndexOutOfBoundsException. Size
        // itself is allowed and means iteration starts at the end.
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.cursor = position;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    public abstract Object getItem(int index);

    @Override
    public final Object next() {
        // With size 3 and cursor 3, hasNext is false; previous would then return item 2 and leave
        // the cursor at 2.
        if (hasNext()) {
            int index = this.cursor;
            this.cursor = index + 1;
            return getItem(index);
        }
        // Past the end, the error goes to ErrorReporter.noSuchElement, and null is returned only
        // if that call returns.
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.cursor - 1;
            this.cursor = index;
            return getItem(index);
        }
        ErrorReporter.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
