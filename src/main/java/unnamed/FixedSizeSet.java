/*
 * Base for immutable hash sets whose contents are fixed once built, backed by an open-addressed
 * table that stays at most 70% full. The factory methods gather elements into an array and hand it
 * to construct. construct rejects nulls, removes duplicates in place, and returns the shared empty
 * set, a SingletonSet, or a RegularSet holding the elements, the probe table, its mask and the
 * summed hash codes. asList builds its list view once and caches it in a transient field.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class FixedSizeSet extends BaseCollection implements Set {
	public static final int ZERO;
	public transient IndexedList asListCache;

	
	static {
		ZERO = 0;
	}

	public static FixedSizeSet of(Object e0, Object e1, Object e2, Object e3, Object e4, Object e5, Object... rest) {
		int size = rest.length + 6;
		Object[] elements = new Object[size];
		elements[0] = e0;
		elements[1] = e1;
		elements[2] = e2;
		elements[3] = e3;
		elements[4] = e4;
		elements[5] = e5;
		System.arraycopy(rest, 0, elements, 6, rest.length);
		return FixedSizeSet.construct(size, elements);
	}

	public static int chooseTableSize(int size) {
		int size1 = Math.max(size, 2);
		// Below this bound the size is found by doubling a power of two until 70% of it covers the
		// size. For size 5: highestOneBit(4) is 4, doubled to 8, and 8*0.7=5.6>=5 gives 8. Size 2
		// goes 1, 2, 4 because 1.4<2. Larger sizes get the 2^30 cap.
		if (size1 < 0x2CCCCCCC) {
			int highestOne = Integer.highestOneBit(size1 - 1);
			while (true) {
				highestOne += highestOne;
				if (highestOne * 0.7 >= size1) {
					break;
				}
			}
			return highestOne;
		}
		ResponseConverter.checkArgument("collection too large", size1 < 0x40000000);
		return 0x40000000;
	}

	public static FixedSizeSet copyOf(Set set) {
		// An existing FixedSizeSet is returned as is unless it is sorted or a partial view.
		// Anything else is copied through toArray, and construct may then change that array.
		if (set instanceof FixedSizeSet && !(set instanceof SortedSet) && !((FixedSizeSet) set).isPartialView()) {
			return (FixedSizeSet) set;
		}
		Object[] array = set.toArray();
		return FixedSizeSet.construct(array.length, array);
	}

	public static SetBuilder builderWithExpectedSize(int expectedSize) {
		CollectionUtils2.checkNonNegative(expectedSize, "expectedSize");
		SetBuilder objectArrayAsSetBuilder = new SetBuilder(expectedSize);
		// The builder's table is sized with the same rule construct uses.
		objectArrayAsSetBuilder.hashTable = new Object[chooseTableSize(expectedSize)];
		return objectArrayAsSetBuilder;
	}
	
	/**
	 * Reads only the first n slots of elements and changes the array: unique elements are packed
	 * at its front and the rest of the first n slots are set to null.
	 */
	public static FixedSizeSet construct(int n, Object... elements) {
		Object only;
		switch (n) {
			case 0: {
				return RegularSet.EMPTY;
			}
	
			case 1: {
				only = elements[0];
				Objects.requireNonNull(only);
				return new SingletonSet(only);
			}
			default: {
				int tableSize = FixedSizeSet.chooseTableSize(n);
				Object[] table = new Object[tableSize];
				int mask = tableSize - 1;
				int hashCodeSum = 0;
				int uniqueCount = 0;
				for(int i = 0; i < n; ++i) {
					Object element = elements[i];
					CheckUtils.checkElementNotNull(i, element);
					int hash = element.hashCode();
					int probe = HashUtils2.smear(hash);
					// Linear probing starts at the smeared hash masked to the power-of-two table
					// and moves one slot at a time. It stops at an empty slot, which takes the
					// element, or at an equal entry, which marks a duplicate that is left out of
					// the hash sum.
					while(true) {
						int index = probe & mask;
						Object entry = table[index];
						if(entry == null) {
							elements[uniqueCount] = element;
							table[index] = element;
							hashCodeSum += hash;
							++uniqueCount;
							break;
						}
						if(entry.equals(element)) {
							break;
						}
						++probe;
					}
				}
				Arrays.fill(elements, uniqueCount, n, null);
				// Duplicates can leave a single distinct element; for example, six equal arguments
				// to of give a SingletonSet.
				if(uniqueCount == 1) {
					only = elements[0];
					Objects.requireNonNull(only);
					return new SingletonSet(only);
				}
				int halfTable = tableSize / 2;
				// When duplicates shrink the set enough, it is rebuilt from the packed front with
				// a smaller table. For example, n=12 picks a table of 32; if only 3 elements are
				// unique they need 8, which is less than 16, so construct runs again with 3.
				if(FixedSizeSet.chooseTableSize(uniqueCount) < halfTable) {
					return FixedSizeSet.construct(uniqueCount, elements);
				}
				int length = elements.length;
				// The array is trimmed only when less than three quarters of it is used. With
				// length 8 the limit is 4+2=6, so 5 unique elements are copied and 6 are kept.
				if(uniqueCount < (length >> 1) + (length >> 2)) {
					elements = Arrays.copyOf(elements, uniqueCount);
				}
				return new RegularSet(hashCodeSum, mask, uniqueCount, elements, table);
			}
		}
	}

	@Override
	public IndexedList asList() {
		IndexedList list = this.asListCache;
		if(list == null) {
			list = this.createAsList();
			this.asListCache = list;
			return list;
		}
		return list;
	}

	@Override
	public final boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		// A full comparison of elements runs unless both sides are RegularSets with different hash
		// codes, which cannot be equal.
		if(!(obj instanceof FixedSizeSet) || !(this instanceof RegularSet) || !(((FixedSizeSet) obj) instanceof RegularSet) || this.hashCode() == obj.hashCode()) {
			return SetUtils.equalsImpl(this, obj);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return SetUtils.hashCodeImpl(this);
	}

	public IndexedList createAsList() {
		Object[] array = this.toArray(BaseCollection.EMPTY_ARRAY);
		ListCursor emptyCursor = IndexedList.EMPTY_CURSOR;
		return IndexedList.fromArray(array.length, array);
	}
}
