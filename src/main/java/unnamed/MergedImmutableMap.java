package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An immutable multimap implementation that reconciles two other {@link MergedImmutableMap}
 * instances. This exists for efficiently combining two input maps which may have overlapping key
 * sets.
 */
public final class MergedImmutableMap extends AbstractMap {
  // 先是各 key 的 Map.Entry，其后是各 key 的 value
  public final Object[] entries;
  // offsets[0] 是 key 的个数；第 i 个 key 的 value 位于 entries[offsets[i], offsets[i + 1])
  public final int[] offsets;

  public static final EntryFactory FACTORY = new EntryFactory((byte) 7);
  public final EntrySetView entrySetView = new EntrySetView(this, -1);
  /**
   * Both caches are safe only because entries and offsets never change after construction; null
   * means not yet computed.
   */
  public Integer cachedHashCode = null;
  public String cachedToString = null;

  /**
   * Creates a new instance that merges the provided maps. The values of a key present in both maps
   * are merged in sorted order, equal values are kept once.
   *
   * @param a the first map
   * @param b the second map
   */
  public MergedImmutableMap(MergedImmutableMap a, MergedImmutableMap b) {
    int aMapCount = a.size();
    // Upper bound for the number of keys; the values are written right after the keys.
    int keyCount = b.size() + aMapCount;
    // offsets[size] is where the last key's values end, which is the used length of entries; for
    // example, 2 keys holding 3 values end at 5.
    int maxSize = a.offsets[a.size()] + b.offsets[b.size()];
    int offsetsLength = keyCount + 1;

    Object[] tmpEntries = new Object[maxSize];
    final int[] tmpOffsets = new int[offsetsLength];
    // Values start after keyCount key slots; this slot is corrected to the real key count once
    // duplicate keys are known.
    tmpOffsets[0] = keyCount;

    // getEntry(0) is null for an empty map, so an empty input just copies the other one.
    Map.Entry<String, ?> aEntry = a.getEntry(0);
    Map.Entry<String, ?> bEntry = b.getEntry(0);
    int bIndex = 0;
    int aIndex = 0;
    int entryCount = 0;
    int dataIndex = keyCount;

    // Iterate over both source maps, merging each into the target based on key ordering.
    while (aEntry != null || bEntry != null) {
      int nextEntryCount = entryCount + 1;
      if (aEntry != null && bEntry != null) {
        // Both inputs must be sorted by key; the merge writes keys in that order.
        int compare = aEntry.getKey().compareTo(bEntry.getKey());

        // Both maps have the key: merge their sorted values.
        if (compare == 0) {
          bIndex++;
          aIndex++;
          // The new view points at this map before entries and offsets are assigned, so it may
          // only be read after construction.
          tmpEntries[entryCount] =
              new AbstractMap.SimpleImmutableEntry<>(
                  aEntry.getKey(), new EntrySetView(this, entryCount));
          EntrySetView aEntrySetView = (EntrySetView) aEntry.getValue();
          EntrySetView bEntrySetView = (EntrySetView) bEntry.getValue();
          int aEntrySetViewIndex = 0, bEntrySetViewIndex = 0;

          while (true) {
            int aValueCount = aEntrySetView.end() - aEntrySetView.start();
            int bValueCount = bEntrySetView.end() - bEntrySetView.start();

            // Break if both are exhausted.
            if (aEntrySetViewIndex >= aValueCount && bEntrySetViewIndex >= bValueCount) {
              break;
            }
            int subCompare;

            if (aEntrySetViewIndex == aValueCount) {
              subCompare = 1; // a is exhausted, take b.
            } else if (bEntrySetViewIndex == bValueCount) {
              subCompare = -1; // b is exhausted, take a.
            } else {
              Object lhs =
                  aEntrySetView.map.entries[aEntrySetView.start() + aEntrySetViewIndex];
              Object rhs =
                  bEntrySetView.map.entries[bEntrySetView.start() + bEntrySetViewIndex];

              // Values of one key must be sorted by COMPARATOR in each input; only an equal pair
              // taken one from each map collapses to one value.
              subCompare = ComparatorHolder.COMPARATOR.compare(lhs, rhs);
            }

            if (subCompare < 0) // a < b
            {
              tmpEntries[dataIndex++] =
                  aEntrySetView.map.entries[aEntrySetView.start() + aEntrySetViewIndex++];
            } else {
              tmpEntries[dataIndex++] =
                  bEntrySetView.map.entries[bEntrySetView.start() + bEntrySetViewIndex++];
              // Equal values are kept once.
              if (subCompare == 0) {
                // On a tie, b's value is kept and a's value is skipped.
                aEntrySetViewIndex++;
              }
            }
          }

          tmpOffsets[nextEntryCount] = dataIndex;
          aEntry = a.getEntry(aIndex);
          bEntry = b.getEntry(bIndex);
        } else if (compare < 0) {
          // a < b
          aIndex++;
          dataIndex = appendEntry(aEntry, entryCount, dataIndex, tmpEntries, tmpOffsets);
          aEntry = a.getEntry(aIndex);
        } else {
          bIndex++;
          dataIndex = appendEntry(bEntry, entryCount, dataIndex, tmpEntries, tmpOffsets);
          bEntry = b.getEntry(bIndex);
        }
      }
      // a map is exhausted; source entries only from b
      else if (aEntry == null) {
        bIndex++;
        dataIndex = appendEntry(bEntry, entryCount, dataIndex, tmpEntries, tmpOffsets);
        bEntry = b.getEntry(bIndex);
      }
      // b map is exhausted; source entries only from a
      else {
        aIndex++;
        dataIndex = appendEntry(aEntry, entryCount, dataIndex, tmpEntries, tmpOffsets);
        aEntry = a.getEntry(aIndex);
      }
      entryCount = nextEntryCount;
    }

    // Keys present in both maps leave unused key slots; move the values down to close the gap and
    // trim the array if it is much larger than needed.
    final int originalKeyCount = tmpOffsets[0];
    // fillerCount is the number of shared keys; with a {x, y} and b {y, z}, keyCount is 4,
    // entryCount 3, and values written from index 4 must move to index 3.
    final int fillerCount = originalKeyCount - entryCount;

    if (fillerCount != 0) {
      // Shift all the offset values and set the new key size.
      for (int i = 0; i <= entryCount; i++) {
        // This also lowers offsets[0] from the upper bound to entryCount.
        tmpOffsets[i] -= fillerCount;
      }

      int newSize = tmpOffsets[entryCount];
      int newDataSize = newSize - entryCount;
      final Object[] tmpEntries2;

      if (shouldCompact(maxSize, newSize)) {
        tmpEntries2 = new Object[newSize];
        System.arraycopy(tmpEntries, 0, tmpEntries2, 0, entryCount);
      } else {
        tmpEntries2 = tmpEntries;
      }
      // When not trimming, source and target are the same array; System.arraycopy handles the
      // overlap, and slots after newSize fall outside every offset range.
      System.arraycopy(tmpEntries, originalKeyCount, tmpEntries2, entryCount, newDataSize);
      tmpEntries = tmpEntries2;
    }

    entries = tmpEntries;

    int offsetsLen = tmpOffsets[0] + 1;

    // The offsets array has keyCount + 1 slots; only entryCount + 1 of them are used.
    offsets = shouldCompact(tmpOffsets.length, offsetsLen) ? Arrays
            .copyOf(tmpOffsets, offsetsLen) : tmpOffsets;
  }

  /** Whether an array of length {@code len} holding {@code size} used slots should be trimmed. */
  public static boolean shouldCompact(int len, int size) {
    // Arrays of 16 or fewer slots are kept. For len 20, 17 used slots trim (180 > 170), but 18 do
    // not (180 > 180 is false).
    return len > 16 && len * 9 > size * 10;
  }

  /**
   * Copies the values of the entry to {@code dataIndex} and stores the entry's key at {@code
   * entryCount}. Returns the index after the copied values.
   */
  public final int appendEntry(
          Map.Entry<String, ?> currentEntry,
          int entryCount,
          int dataIndex,
          Object[] tmpEntries,
          int[] tmpOffsets) {
    EntrySetView values = (EntrySetView) currentEntry.getValue();
    int size = values.end() - values.start();
    System.arraycopy(values.map.entries, values.start(), tmpEntries, dataIndex, size);
    tmpEntries[entryCount] = new AbstractMap.SimpleImmutableEntry<>(currentEntry.getKey(), new EntrySetView(this, entryCount));
    int end = dataIndex + size;
    tmpOffsets[entryCount + 1] = end;
    return end;
  }

  /** Returns the entry at the given index, or null past the last key. */
  public final Map.Entry<String, ?> getEntry(int count) {
    // Index offsets[0] and beyond returns null, which ends the merge loops.
    return count < offsets[0] ? (Map.Entry<String, ?>) entries[count] : null;
  }

  @Override
  public Set entrySet() {
    return entrySetView;
  }

  @Override
  public int hashCode() {
    Integer result = cachedHashCode;

    if (result == null) {
      result = super.hashCode();
      cachedHashCode = result;
    }

    return result;
  }

  @Override
  public String toString() {
    String result = cachedToString;

    if (result == null) {
      result = super.toString();
      cachedToString = result;
    }

    return result;
  }

  /** Creates an empty instance. */
  public MergedImmutableMap() {
    List list = Collections.EMPTY_LIST;
    Iterator iterator = list.iterator();
    if (iterator.hasNext()) {
      throw CollectionErrors.unexpectedElement(iterator);
    }
    int size = list.size();
    Object[] tmpEntries = new Object[size];
    Iterator iterator2 = list.iterator();
    if (iterator2.hasNext()) {
      throw CollectionErrors.unexpectedElement(iterator2);
    }
    int[] tmpOffsets = {0};
    // For an empty map, shouldCompact(0, 0) is false, so entries is empty and offsets is {0}.
    entries = shouldCompact(size, 0) ? Arrays.copyOf(tmpEntries, 0) : tmpEntries;
    offsets = tmpOffsets;
  }

}
