/*
 * Exposes a MapBackingStore as a mutable set view, either of its entries (type 0) or of its keys
 * (any other type). Size, emptiness and clear go straight to the store, and adding is never
 * supported. Removals call checkIsMutable on the store first, then remove by index. The iterator
 * is an ElementIterator tagged with the same 0 or 1, so iteration follows the view kind.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView2 extends MutableSetBase {
    public final byte type;
    public final MapBackingStore map;

    public MapView2(MapBackingStore mapBackingStore, byte type) {
        super(0);
        this.type = type;
        this.map = mapBackingStore;
    }

    @Override
    public final int getSize() {
        // Both view kinds report the store's length, since there is one entry and one key per
        // mapping.
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        switch (b) {
            case 0:
                return mapBackingStore.length;
            default:
                return mapBackingStore.length;
        }
    }

    @Override
    public final boolean add(Object obj) {
        // Entries and keys cannot be added through the view; the entry branch still null-checks
        // the argument before refusing.
        switch (this.type) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        byte b = this.type;
        collection.getClass();
        switch (b) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        switch (b) {
            case 0:
                mapBackingStore.clear();
                return;
            default:
                mapBackingStore.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        switch (b) {
            case 0:
                // An entry is contained only when its key is found and the stored value at that
                // index equals the entry's value by null-safe equality. For example, with a=1
                // stored, the entry a=1 matches and a=2 does not. Objects that are not entries are
                // never contained.
                boolean z = false;
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = mapBackingStore.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object[] objArr = mapBackingStore.valueArray;
                        objArr.getClass();
                        z = kotlin.jvm.internal.Intrinsics.areEqual(objArr[index], entry.getValue());
                    }
                    return z;
                }
                return false;
            default:
                // Membership in the key view is a plain key lookup.
                return mapBackingStore.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.type) {
            case 0:
                collection.getClass();
                // The entry view checks the whole collection against the store in one call.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        switch (b) {
            case 0:
                return mapBackingStore.isEmpty();
            default:
                return mapBackingStore.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        switch (b) {
            case 0:
                // The iterator tag matches the view kind, so type 0 yields entries and other types
                // yield keys.
                return new ElementIterator(mapBackingStore, (byte) 0);
            default:
                return new ElementIterator(mapBackingStore, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        switch (b) {
            case 0:
                // Removing an entry needs both key and value to match, as in contains. With a=1
                // stored, removing a=2 returns false and leaves the mapping in place. An argument
                // that is not an entry returns false without the mutability check.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    mapBackingStore.checkIsMutable();
                    int index = mapBackingStore.indexOfKey(entry.getKey());
                    if (index < 0) {
                        return false;
                    }
                    Object[] objArr = mapBackingStore.valueArray;
                    objArr.getClass();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(objArr[index], entry.getValue())) {
                        mapBackingStore.removeAt(index);
                        return true;
                    }
                }
                return false;
            default:
                // The key view checks mutability before the lookup, even when the key is absent. A
                // key that is found is removed at its index.
                mapBackingStore.checkIsMutable();
                int index2 = mapBackingStore.indexOfKey(obj);
                if (index2 < 0) {
                    return false;
                }
                mapBackingStore.removeAt(index2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        collection.getClass();
        switch (b) {
            case 0:
                // Bulk removal and retention check mutability once, then use the inherited
                // implementation.
                mapBackingStore.checkIsMutable();
                return super.removeAll(collection);
            default:
                mapBackingStore.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        byte b = this.type;
        MapBackingStore mapBackingStore = this.map;
        collection.getClass();
        switch (b) {
            case 0:
                mapBackingStore.checkIsMutable();
                return super.retainAll(collection);
            default:
                mapBackingStore.checkIsMutable();
                return super.retainAll(collection);
        }
    }
}
