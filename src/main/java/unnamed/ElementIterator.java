/*
 * Iterator over a HashMapStore with three views chosen by kind: 0 yields MapEntryRef entries, 1
 * yields keys, and any other value yields values. Each next first checks the store's modCount
 * against the one captured at construction. It then returns the item at index, records that
 * position in lastIndex, and calls initNext to move on. The constructor also calls initNext before
 * the first next. Past the end, ErrorReporter.throwNoSuchElement is called.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends MapIteratorBase implements Iterator, Repeatable {
    public final byte kind;

    public ElementIterator(HashMapStore store, byte kind) {
        super(0);
        this.kind = kind;
        this.map = store;
        // -1 means no element has been returned yet.
        lastIndex = -1;
        // Captured so that checkForComodification can detect a change to the store made after this
        // iterator was created.
        this.expectedModCount = store.modCount;
        initNext();
    }

    @Override
    public final Object next() {
        byte kind = this.kind;
        Object obj = null;
        switch (kind) {
            case 0:
                checkForComodification();
                int entryIndex = this.index;
                HashMapStore entryStore = (HashMapStore) this.map;
                if (entryIndex < entryStore.length) {
                    this.index = entryIndex + 1;
                    this.lastIndex = entryIndex;
                    // The entry view returns a reference to the slot index rather than copying the
                    // key and value.
                    obj = new MapEntryRef(entryStore, entryIndex);
                    initNext();
                } else {
                    ErrorReporter.throwNoSuchElement();
                }
                return obj;
            case 1:
                checkForComodification();
                int keyIndex = this.index;
                HashMapStore keyStore = (HashMapStore) this.map;
                if (keyIndex < keyStore.length) {
                    this.index = keyIndex + 1;
                    this.lastIndex = keyIndex;
                    obj = keyStore.keys[keyIndex];
                    initNext();
                } else {
                    ErrorReporter.throwNoSuchElement();
                }
                return obj;
            default:
                checkForComodification();
                int valueIndex = this.index;
                HashMapStore valueStore = (HashMapStore) this.map;
                if (valueIndex < valueStore.length) {
                    this.index = valueIndex + 1;
                    this.lastIndex = valueIndex;
                    Object[] values = valueStore.values;
                    // Fails fast if the store has no values array.
                    values.getClass();
                    obj = values[this.lastIndex];
                    initNext();
                } else {
                    ErrorReporter.throwNoSuchElement();
                }
                return obj;
        }
    }
}
