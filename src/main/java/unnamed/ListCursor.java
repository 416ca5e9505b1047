/*
 * Iterates a list both ways with add, remove and set, keeping one index whose meaning depends on
 * the mode byte. In mode 1 cursor is the index of the next element; in mode 0 it sits one lower,
 * on the element a forward step last returned. Each method shifts by one to match, so both modes
 * report the same nextIndex for the same position.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, KMappedMarker {
    public final byte mode;

    public final List list;
    public int cursor;

    /**
     * The start index is the index next returns first; mode 1 stores it as given and mode 0 one
     * lower, so index 2 gives cursor 2 in mode 1 and 1 in mode 0.
     */
    public ListCursor(List list, int cursor, byte mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.list = list;
                this.cursor = cursor;
                return;
            default:
                this.list = list;
                this.cursor = cursor - 1;
                return;
        }
    }

    @Override
    public final void add(Object obj) {
        byte b = this.mode;
        List list = this.list;
        switch (b) {
            case 0:
                // Mode 0 inserts just past cursor and moves onto the new item, so next still
                // returns the element after it.
                list.add(++cursor, obj);
                return;
            default:
                list.add(cursor, obj);
                cursor++;
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        byte b = this.mode;
        List list = this.list;
        switch (b) {
            case 0:
                // Mode 0 has a next element while cursor is at least two below size: with size 3,
                // cursor 1 gives true and cursor 2 false.
                if (this.cursor < list.size() - 1) {
                    return true;
                }
                return false;
            default:
                if (this.cursor < list.size()) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                if (this.cursor >= 0) {
                    return true;
                }
                return false;
            default:
                if (this.cursor > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        byte b = this.mode;
        List list = this.list;
        switch (b) {
            case 0:
                return list.get(++this.cursor);
            default:
                return list.get(this.cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.cursor + 1;
            default:
                return this.cursor;
        }
    }

    @Override
    public final Object previous() {
        byte b = this.mode;
        List list = this.list;
        switch (b) {
            case 0:
                return list.get(this.cursor--);
            default:
                return list.get(--this.cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.cursor;
            default:
                return this.cursor - 1;
        }
    }

    @Override
    public final void remove() {
        byte b = this.mode;
        List list = this.list;
        switch (b) {
            case 0:
                // Removes the element next last returned, then steps back so the following next
                // returns the element after it.
                list.remove(this.cursor);
                this.cursor--;
                return;
            default:
                list.remove(--this.cursor);
                return;
        }
    }

    @Override
    public final void set(Object obj) {
        byte b = this.mode;
        List list = this.list;
        switch (b) {
            case 0:
                list.set(this.cursor, obj);
                return;
            default:
                // Both modes overwrite the element next last returned: index cursor in mode 0,
                // cursor minus one in mode 1.
                list.set(this.cursor - 1, obj);
                return;
        }
    }
}
