/*
 * Builds immutable hash sets with open addressing. fromElements removes nulls-free duplicates
 * through linear probing over a power-of-two table. It compacts the unique elements to the front
 * of the caller's array and returns the empty set, a singleton or a RegularHashedSet. When
 * duplicates leave the table more than twice the size needed, it rebuilds with a smaller one.
 * equals follows the Set contract, with a quick reject when the cached hash codes differ.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class HashedImmutableSet extends ImmutableCollectionBase implements Set {
    public static final int NO_FLAGS;
    public transient ImmutableListBase cachedAsList;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Returns the smallest power of two that keeps the load at or below 0.7. For 5, it starts at
     * 4, doubles to 8, and 8 × 0.7 = 5.6 ≥ 5 gives 8. For 6, 5.6 < 6, so it doubles again to 16.
     * Sizes up to 2^30 get a table of 2^30, and anything larger is reported as too large.
     */
    public static int tableSizeFor(int n) {
        // Sizes below 2 are treated as 2, which yields a table of 4.
        int expectedSize = Math.max(n, 2);

        if (expectedSize < 751619276) {
            int tableSize = Integer.highestOneBit(expectedSize - 1);

            do {
                tableSize += tableSize;
            } while ((double) tableSize * 0.7D < (double) expectedSize);

            return tableSize;
        } else if (expectedSize < 1073741824) {
            return 1073741824;
        } else {
            ErrorReporter.illegalArgument("collection too large");
            return 0;
        }
    }

    public static HashedImmutableSet fromElements(int n, Object... varargs) {
        switch (n) {
            case 0:
                return RegularHashedSet.EMPTY;
            case 1:
                Object only = varargs[0];
                Objects.requireNonNull(only);
                return new SingletonImmutableSet(only);
            default:
                int tableSize = tableSizeFor(n);
                Object[] hashTable = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int uniques = 0;

                nextElement:
                for (int i = 0; i < n; i++) {
                    Object element = varargs[i];

                    if (element == null) {
                        ErrorReporter.nullValue(StringHelper.concat(i, "at index "));
                        return null;
                    }

                    int hash = element.hashCode();
                    // Multiplies the hash, rotates it by 15 and multiplies again, so that close
                    // hash codes spread across the table.
                    int distrib = (int) ((long) Integer.rotateLeft((int) ((long) hash * -862048943L), 15) * 461845907L);

                    // Linear probing; duplicates are dropped and the uniques compacted to the front
                    while (true) {
                        int index = distrib & mask;
                        Object existing = hashTable[index];
                        if (existing == null) {
                            varargs[uniques] = element;
                            hashTable[index] = element;
                            // Summing the original hash codes of the unique elements gives the
                            // Set.hashCode value.
                            hashCode += hash;
                            ++uniques;
                            continue nextElement;
                        }

                        if (existing.equals(element)) {
                            continue nextElement;
                        }

                        ++distrib;
                    }
                }

                // Clears the tail of the caller's array left behind by the compaction.
                Arrays.fill(varargs, uniques, n, (Object) null);
                boolean fits;
                if (uniques == 1) {
                    Object obj = varargs[0];
                    Objects.requireNonNull(obj);
                    return new SingletonImmutableSet(obj);
                } else {
                    // Rebuilds when the table is more than twice the size needed. Ten inputs give
                    // a table of 16. If only two are unique they need 4, and 8 > 4 triggers a
                    // rebuild; three unique ones need 8, which still fits.
                    if (tableSize / 2 > tableSizeFor(uniques)) {
                        fits = false;
                    } else {
                        fits = true;
                    }

                    if (!fits) {
                        return fromElements(uniques, varargs);
                    } else {
                        Object[] elements;
                        // Small results get a trimmed copy. Otherwise the array keeps its null
                        // tail, and the uniques count marks its live length.
                        if (uniques < 3) {
                            elements = Arrays.copyOf(varargs, uniques);
                        } else {
                            elements = varargs;
                        }

                        return new RegularHashedSet(hashCode, mask, uniques, elements, hashTable);
                    }
                }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof HashedImmutableSet && this instanceof RegularHashedSet && o instanceof RegularHashedSet && ((RegularHashedSet) this).cachedHashCode != o.hashCode()) {
            return false;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof Set)) {
            return false;
        } else {
            Set other = (Set) o;

            try {
                return this.size() == other.size() && this.containsAll(other);
            } catch (ClassCastException | NullPointerException cause) {
                return false;
            }
        }
    }

    public HashedImmutableSet(byte b) {
        super(b);
    }
}
