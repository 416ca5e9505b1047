/*
 * Presents a map's values as a Collection over one of two map types, chosen by kind: 0 for
 * IndexedMap, any other value for SizedMap. Reads, clear, size and iteration go to the map, and
 * adding is refused. For kind 0, remove, removeAll and retainAll first call checkMutable on the
 * map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapCollectionView extends AbstractCollection implements Collection, CollectionMarker {


    public final byte kind;

    public final Object source;

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(elements);
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                ((IndexedMap) source).clear();
                return;
            default:
                ((SizedMap) source).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0: {
                IndexedMap outerMap = (IndexedMap) source;
                return outerMap.containsValue(element);
            }
            default: {
                SizedMap outerMap = (SizedMap) source;
                return outerMap.containsValue(element);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 0:
                IndexedMap outerMap = (IndexedMap) source;
                return outerMap.isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0: {
                IndexedMap outerMap = (IndexedMap) source;
                return new ElementIterator(outerMap, (byte) 2);
            }
            // Builds eight DlItemImpl dispatchers, all with code 2, and hands them to
            // DlArrayWrapper together with the map.
            default: {
                SizedMap outerMap = (SizedMap) source;
                DlItem[] dispatchers = new DlItem[8];
                for (int i = 0; i < 8; i++) {
                    dispatchers[i] = new DlItemImpl((byte) 2);
                }
                return new DlArrayWrapper(outerMap, dispatchers);
            }
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0:
                IndexedMap outerMap = (IndexedMap) source;
                outerMap.checkMutable();
                boolean removed;
                int valueIndex = outerMap.indexOfValue(element);
                if (valueIndex < 0) {
                    removed = false;
                } else {
                    outerMap.removeValueAt(valueIndex);
                    removed = true;
                }
                return removed;
            default:
                return super.remove(element);
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (kind) {
            case 0:
                IndexedMap outerMap = (IndexedMap) source;
                outerMap.checkMutable();
                return super.removeAll(elements);
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (kind) {
            case 0:
                IndexedMap outerMap = (IndexedMap) source;
                outerMap.checkMutable();
                return super.retainAll(elements);

            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0: {
                IndexedMap outerMap = (IndexedMap) source;
                return outerMap.entryCount;
            }
            default: {
                SizedMap outerMap = (SizedMap) source;
                return outerMap.count;
            }
        }
    }

    /**
     * kind is not checked, so any value other than 0 casts source to SizedMap, and the casts throw
     * ClassCastException for any other type.
     */
    public MapCollectionView(Object outerMap, byte kind) {
        super();
        this.kind = kind;
        this.source = outerMap;
    }
}
