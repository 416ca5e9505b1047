/*
 * A map entry that snapshots the iterator's current key and value. Its setValue writes through to
 * the backing map only while the iterator's modCount still matches.
 */
package unnamed;

import java.util.Map;

public final class WrappedMapEntry implements Map.Entry, EntryMarker {
    public final Object key;
    public Object value;
    public final EntryIterator owner;

    public WrappedMapEntry(EntryIterator owner) {
        this.owner = owner;
        Map.Entry current = owner.current;
        // getClass() throws NullPointerException if there is no current entry.
        current.getClass();
        this.key = current.getKey();
        current = owner.current;
        current.getClass();
        this.value = current.getValue();
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        BackingMap backingMap = this.owner.map;

        // On a mismatch, the error is logged, nothing is stored and null is returned.
        if (backingMap.getState().modCount == this.owner.modCount) {
            backingMap.put(this.key, newValue);
            this.value = newValue;
        } else {
            Logger3.logError();
            return null;
        }
        return oldValue;
    }
}
