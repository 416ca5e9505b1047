/*
 * Immutable set view built from a HashMapStore and two element links, head and tail. EMPTY uses
 * the END marker for both links, with an empty store. Size and membership come from the map, and
 * iteration begins at head and walks through the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class PersistentSetView extends AbstractSetBase implements ImmutableSetContract, Collection, ReadOnlyMarker {
    public static final PersistentSetView EMPTY;
    public final Object head;
    public final Object tail;
    public final HashMapStore map;

    static {
        ErrorHandlers marker = ErrorHandlers.END;
        EMPTY = new PersistentSetView(marker, marker, HashMapStore.EMPTY);
    }

    public PersistentSetView(Object head, Object tail, HashMapStore map) {
        this.head = head;
        this.tail = tail;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        return new LinkedSetIterator(this.head, this.map);
    }
}
