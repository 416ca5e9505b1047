/*
 * NavigableSet view over the keys of the map held in the base class, tied to a KeyedMultimap.
 * Navigation queries forward to the matching NavigableMap key methods. Every range or descending
 * view wraps the corresponding sub-map in a new NavigableKeySet that shares the same multimap, so
 * changes made through a view reach the backing map.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.SortedSet;

public final class NavigableKeySet extends SortedKeySetBase implements NavigableSet {
    public final KeyedMultimap multimap;

    public NavigableKeySet(KeyedMultimap multimap, NavigableMap map) {
        super(multimap, map);
        this.multimap = multimap;
    }

    @Override
    public final SortedMap getMap() {
        // backingMap is declared as a SortedMap, but each method here casts it to NavigableMap, so
        // it must actually be one.
        return (NavigableMap) (SortedMap) backingMap;
    }

    /**
     * For the keys {1, 3, 5}: ceiling(4) is 5, floor(4) is 3, and higher(5) and lower(1) are null.
     */
    @Override
    public final Object ceiling(Object key) {
        return ((NavigableMap) (SortedMap) backingMap).ceilingKey(key);
    }

    @Override
    public final Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public final NavigableSet descendingSet() {
        return new NavigableKeySet(this.multimap, ((NavigableMap) (SortedMap) backingMap).descendingMap());
    }

    @Override
    public final Object floor(Object key) {
        return ((NavigableMap) (SortedMap) backingMap).floorKey(key);
    }

    @Override
    public final NavigableSet headSet(Object toKey, boolean inclusive) {
        return new NavigableKeySet(this.multimap, ((NavigableMap) (SortedMap) backingMap).headMap(toKey, inclusive));
    }

    @Override
    public final Object higher(Object key) {
        return ((NavigableMap) (SortedMap) backingMap).higherKey(key);
    }

    @Override
    public final Object lower(Object key) {
        return ((NavigableMap) (SortedMap) backingMap).lowerKey(key);
    }

    @Override
    public final Object pollFirst() {
        // Removes the first key through the iterator's remove; an empty set yields null rather
        // than throwing.
        KeySetIterator keys = (KeySetIterator) iterator();
        if (keys.hasNext()) {
            Object first = keys.next();
            keys.remove();
            return first;
        }
        return null;
    }

    @Override
    public final Object pollLast() {
        // Walks the descending view, so the first key it yields is the largest one.
        Iterator keys = descendingIterator();
        if (keys.hasNext()) {
            Object last = keys.next();
            keys.remove();
            return last;
        }
        return null;
    }

    @Override
    public final NavigableSet subSet(Object fromKey, boolean fromInclusive, Object toKey, boolean toInclusive) {
        return new NavigableKeySet(this.multimap, ((NavigableMap) (SortedMap) backingMap).subMap(fromKey, fromInclusive, toKey, toInclusive));
    }

    @Override
    public final NavigableSet tailSet(Object fromKey, boolean inclusive) {
        return new NavigableKeySet(this.multimap, ((NavigableMap) (SortedMap) backingMap).tailMap(fromKey, inclusive));
    }

    @Override
    public final SortedSet headSet(Object toKey) {
        // The SortedSet overloads follow that interface's bounds: headSet excludes toKey, tailSet
        // includes fromKey, and subSet includes the lower bound and excludes the upper one.
        return headSet(toKey, false);
    }

    @Override
    public final SortedSet subSet(Object fromKey, Object toKey) {
        return subSet(fromKey, true, toKey, false);
    }

    @Override
    public final SortedSet tailSet(Object fromKey) {
        return tailSet(fromKey, true);
    }
}
