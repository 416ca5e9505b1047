/*
 * Shows the elements of a backing collection that pass a FilterPredicate as a live Set view,
 * without copying them. size and isEmpty walk the backing collection on every call and test
 * elements one by one, so size always costs a full pass. Writes go straight to the backing
 * collection. Additions are checked against the filter first, and removals only touch elements
 * that pass it, so elements the filter hides are left in place.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
  public final Collection unfilteredCollection;
  public final FilterPredicate filter;

  public FilteredSet(Collection unfilteredCollection, FilterPredicate filter) {
    this.unfilteredCollection = unfilteredCollection;
    this.filter = filter;
  }

  @Override
  public final boolean contains(Object element) {
    Objects.requireNonNull(unfilteredCollection);
    boolean present = false;
    // Collections that reject the element's type or null count as not containing it.
    try {
      present = unfilteredCollection.contains(element);
    } catch (ClassCastException | NullPointerException e) {
    }
    // An element must both be held by the backing collection and pass the filter. The filter is
    // asked only about elements the backing collection holds.
    if (present) {
      return filter.test(element);
    }
    return false;
  }

  @Override
  public final boolean containsAll(Collection collection) {
    for (Object element : collection) {
      if (!contains(element)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean isEmpty() {
    // Returns false at the first element that passes the filter. It returns true when none passes,
    // for example when the backing collection is empty.
    int index = 0;
    for (Object element : unfilteredCollection) {
      if (!filter.test(element)) {
        index++;
        continue;
      }
      if (index != -1) {
        return false;
      }
      break;
    }
    return true;
  }

  @Override
  public final boolean add(Object element) {
    // An element that fails the filter is checked before the backing collection is touched. This
    // keeps everything added through the view visible in it.
    ArgumentChecks.checkArgument(filter.test(element));
    return unfilteredCollection.add(element);
  }

  @Override
  public final boolean addAll(Collection collection) {
    // Every element is checked before the single addAll call reaches the backing collection.
    for (Object element : collection) {
      ArgumentChecks.checkArgument(filter.test(element));
    }
    return unfilteredCollection.addAll(collection);
  }

  @Override
  public final void clear() {
    Iterable unfiltered = unfilteredCollection;
    FilterPredicate filter = this.filter;
    if (unfiltered instanceof RandomAccess && unfiltered instanceof List) {
      // Compacts the kept elements to the front, then truncates the list.
      List list = (List) unfiltered;
      // to is the next slot for a kept element, meaning one that fails the filter. Example: in [a,
      // B, c] where only B passes, a stays at 0, c moves from 2 to 1, and the tail from index 2 is
      // then cleared, leaving [a, c].
      int to = 0;
      for (int from = 0; from < list.size(); from++) {
        Object element = list.get(from);
        if (!filter.test(element)) {
          if (from > to) {
            try {
              list.set(to, element);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
              // If the list refuses set, the rest of the work goes to ListUtils.removeIfSlowly
              // with the current write and read positions. This method then returns at once.
              ListUtils.removeIfSlowly(list, filter, to, from);
              return;
            }
          }
          to++;
        }
      }
      // Drops everything past the compacted kept elements in one range clear.
      list.subList(to, list.size()).clear();
      return;
    }
    // Collections without fast random access remove passing elements through their own iterator.
    Iterator iterator = unfiltered.iterator();
    while (iterator.hasNext()) {
      if (filter.test(iterator.next())) {
        iterator.remove();
      }
    }
  }

  @Override
  public final Iterator iterator() {
    Iterator iterator = unfilteredCollection.iterator();
    Objects.requireNonNull(iterator);
    return new FilteredIterator(iterator, filter);
  }

  @Override
  public final Object[] toArray() {
    // The array is built from the filtered iterator, so it holds only passing elements, in backing
    // order.
    return AppUtils.toArrayList((ReadOnlyIterator) iterator()).toArray();
  }

  @Override
  public final Object[] toArray(Object[] array) {
    return AppUtils.toArrayList((ReadOnlyIterator) iterator()).toArray(array);
  }

  @Override
  public final int size() {
    int count = 0;
    for (Object element : unfilteredCollection) {
      if (filter.test(element)) {
        count++;
      }
    }
    return count;
  }

  @Override
  public final boolean remove(Object element) {
    // contains runs first, so an element the filter hides is never removed from the backing
    // collection.
    return contains(element) && unfilteredCollection.remove(element);
  }

  @Override
  public final boolean removeAll(Collection collection) {
    boolean modified = false;
    Iterator iterator = unfilteredCollection.iterator();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      // The filter is tested first, so hidden elements stay in place even when the given
      // collection lists them.
      if (filter.test(element) && collection.contains(element)) {
        iterator.remove();
        modified = true;
      }
    }
    return modified;
  }

  @Override
  public final boolean retainAll(Collection collection) {
    boolean modified = false;
    Iterator iterator = unfilteredCollection.iterator();
    while (iterator.hasNext()) {
      Object element = iterator.next();
      // Only visible elements can be dropped here. Hidden elements stay even when they are absent
      // from the given collection.
      if (filter.test(element) && !collection.contains(element)) {
        iterator.remove();
        modified = true;
      }
    }
    return modified;
  }

  @Override
  public final boolean equals(Object object) {
    return SetUtils.equalsImpl(this, object);
  }

  @Override
  public final int hashCode() {
    return SetUtils.hashCodeImpl(this);
  }
}
