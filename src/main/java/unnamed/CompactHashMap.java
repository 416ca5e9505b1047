/*
 * Stores entries in dense parallel arrays for keys, values and one int per entry, while table maps
 * each hash bucket to the 1-based index of its first entry, with 0 meaning empty. Each entry int
 * keeps the hash bits above the mask, plus, in its low bits, the 1-based index of the next entry
 * in the same bucket. The first put allocates everything, and removals move the last entry into
 * the gap so indices 0 to size-1 stay filled. Once a bucket chain holds nine or more entries, the
 * map copies itself into a LinkedHashMap kept in table, and the Map operations here forward to it.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap implements Map, Serializable {

    /**
     * Holds null before allocation and a byte[], short[] or int[] bucket table while compact, as
     * the three branches in clear show. After conversion it holds the LinkedHashMap delegate.
     */
    public transient Object table;
    public transient int[] entries;
    public transient Object[] keys;
    public transient Object[] values;
    /**
     * The low five bits hold log2 of the table size, so the mask is (1 << bits) - 1. A put that
     * adds a key, a removal, a clear and a conversion each add 32 above them. Before allocation,
     * and after a delegate is cleared, the whole value is the expected size used to size the
     * arrays.
     */
    public transient int metadata;
    public transient int size;

    /**
     * removeInternal returns this when the key is absent, so that case can be told apart from a
     * key mapped to null; remove turns it into null.
     */
    public static final Object NOT_FOUND = new Object();

    @Override
    public final void clear() {
        if (this.isUninitialized()) {
            return;
        }
        this.metadata += 32;
        Map delegateMap = this.delegateMap();
        if (delegateMap != null) {
            // The delegate is dropped and table set to null, so the next put allocates compact
            // arrays again. metadata becomes that put's size hint: the current size clamped to
            // 3..1073741823.
            this.metadata = Math.min(Math.max(this.size(), 3), 1073741823);
            delegateMap.clear();
            this.table = null;
            this.size = 0;
        } else {
            // Keeps the arrays and the table size but nulls the used key and value slots, then
            // zeroes every bucket head and every link.
            Arrays.fill(this.getKeys(), 0, this.size, null);
            Arrays.fill(this.getValues(), 0, this.size, null);
            Objects.requireNonNull(this.table);
            if (this.table instanceof byte[]) {
                Arrays.fill((byte[])this.table, (byte) 0);
            } else if (this.table instanceof short[]) {
                Arrays.fill((short[])this.table, (short) 0);
            } else {
                Arrays.fill((int[])this.table, 0);
            }
            Arrays.fill(this.getEntries(), 0, this.size, 0);
            this.size = 0;
        }
    }

    @Override
    public final Object put(final Object o, final Object o2) {
        // The table size is the power of two at or above hint+1, and at least 4. Hint 5 gives 6,
        // rounded up to 8, so the mask is 7 and the low metadata bits hold 3. The entry, key and
        // value arrays get exactly the hint as their length.
        if (this.isUninitialized()) {
            ResponseConverter.checkState("Arrays already allocated", this.isUninitialized());
            final int length = this.metadata;
            int i2 = Math.max(length + 1, 2);
            int highestOneBit = Integer.highestOneBit(i2);
            if (i2 > (int)(1.0 * highestOneBit)) {
                highestOneBit += highestOneBit;
                if (highestOneBit <= 0) {
                    highestOneBit = 1073741824;
                }
            }
            i2 = Math.max(4, highestOneBit);
            this.table = HashTables.createHashTable(i2);
            this.metadata = 32 - Integer.numberOfLeadingZeros(i2 - 1) & 0x1F | this.metadata & ~0x1F;
            this.entries = new int[length];
            this.keys = new Object[length];
            this.values = new Object[length];
        }
        final Map delegateMap = this.delegateMap();
        if (delegateMap != null) {
            return delegateMap.put(o, o2);
        }
        final int[] entries = this.getEntries();
        final Object[] keys = this.getKeys();
        final Object[] values = this.getValues();
        final int size = this.size;
        final int n2 = size + 1;
        // The bucket is hash & mask. The bits above the mask are compared with each entry's stored
        // bits before equals is called.
        final int f = StringHelper.smearedHash(o);
        int n7 = this.hashMask();
        final int n3 = f & n7;
        Objects.requireNonNull(this.table);
        int n4 = HashTables.tableGet(n3, this.table);
        if (n4 != 0) {
            final int n5 = ~n7;
            final int n6 = f & n5;
            int n8 = 0;
            // n4 is a 1-based pointer, decremented into an array index. A matching key has its
            // value replaced and the old value returned, leaving size and metadata unchanged.
            while (true) {
                --n4;
                final int n9 = entries[n4];
                int n10;
                if ((n9 & n5) == n6) {
                    if (Objects.equals(o, keys[n4])) {
                        final Object value = values[n4];
                        values[n4] = o2;
                        return value;
                    }
                    n10 = (n9 & n7);
                }
                else {
                    n10 = (n9 & n7);
                }
                ++n8;
                if (n10 != 0) {
                    n4 = n10;
                }
                else {
                    if (n8 >= 9) {
                        // Too many collisions in one bucket: switch to a LinkedHashMap delegate
                        final LinkedHashMap table = new LinkedHashMap<Object, Object>(this.hashMask() + 1, 1.0f);
                        // Copies entries in index order from 0 to size-1, so the delegate keeps
                        // that order. Its capacity is the current table size, with load factor 1.
                        for (int n11 = this.isEmpty() ? -1 : 0; n11 >= 0; n11 = n11 + 1 < this.size ? n11 + 1 : -1) {
                            table.put(this.getKeys()[n11], this.getValues()[n11]);
                        }
                        this.table = table;
                        this.entries = null;
                        this.keys = null;
                        this.values = null;
                        this.metadata += 32;
                        return table.put(o, o2);
                    }
                    // Growth is four times while the mask is under 32 and twice after that. With
                    // mask 3, a fourth entry gives a 16-slot table. resizeTable places the new
                    // entry itself, so no tail link is written here.
                    if (n2 > n7) {
                        int n12 = 2;
                        if (n7 < 32) {
                            n12 = 4;
                        }
                        n7 = this.resizeTable(n7, n12 * (n7 + 1), f, size);
                        break;
                    }
                    // Points the tail at the new entry's 1-based index n2, keeping the tail's own
                    // hash bits.
                    entries[n4] = (n2 & n7) | (n9 & n5);
                    break;
                }
            }
        }
        else {
            if (n2 > n7) {
                int n13;
                if (n7 < 32) {
                    n13 = 4;
                }
                else {
                    n13 = 2;
                }
                n7 = this.resizeTable(n7, n13 * (n7 + 1), f, size);
            }
            else {
                // An empty bucket takes the new entry as its head.
                final Object table2 = this.table;
                Objects.requireNonNull(table2);
                HashTables.tableSet(table2, n3, n2);
            }
        }
        final int length2 = this.getEntries().length;
        // Arrays grow by half their length, at least one, then the length is made odd and capped
        // at 1073741823. Length 4 becomes 7 and length 0 becomes 1.
        if (n2 > length2) {
            final int length = Math.min(1073741823, Math.max(1, length2 >>> 1) + length2 | 0x1);
            if (length != length2) {
                this.entries = Arrays.copyOf(this.getEntries(), length);
                this.keys = Arrays.copyOf(this.getKeys(), length);
                this.values = Arrays.copyOf(this.getValues(), length);
            }
        }
        // The new entry sits at index size with next pointer 0, as the last entry of its chain.
        this.getEntries()[size] = ((f & ~n7));
        this.getKeys()[size] = o;
        this.getValues()[size] = o2;
        this.size = n2;
        this.metadata += 32;
        return null;
    }

    @Override
    public final Set keySet() {
        return new MapView(this, (byte) 1);
    }

    @Override
    public final Collection values() {
        return new ValuesView(this, (byte) 2);
    }

    @Override
    public final boolean equals(final Object obj) {
        return ToolbarWindow.mapEquals(obj, this);
    }

    public final int[] getEntries() {
        final Object entries = this.entries;
        Objects.requireNonNull(entries);
        return (int[])entries;
    }

    @Override
    public final Object remove(final Object o) {
        final Map delegateMap = this.delegateMap();
        if (delegateMap != null) {
            return delegateMap.remove(o);
        }
        final Object removeInternal = this.removeInternal(o);
        Object o2;
        if (removeInternal == NOT_FOUND) {
            o2 = null;
        }
        else {
            o2 = removeInternal;
        }
        return o2;
    }

    @Override
    public final void putAll(final Map map) {
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    public final int hashMask() {
        return (1 << (this.metadata & 0x1F)) - 1;
    }

    @Override
    public final boolean containsKey(final Object o) {
        final Map delegateMap = this.delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsKey(o);
        }
        return this.indexOf(o) != -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.size() == 0;
    }

    @Override
    public final int hashCode() {
        return new MapView(this, (byte) 0).hashCode();
    }

    /**
     * n is the old mask, n2 the new capacity, n3 the new entry's hash and n4 its index. When n4
     * isn't 0, that entry becomes the head of its new bucket. Every old bucket is walked, each
     * entry's hash is rebuilt from its stored high bits and bucket number i, and the entry is
     * pushed onto the front of its new bucket. The new mask is returned and its bit count stored
     * in metadata.
     */
    public final int resizeTable(final int n, final int n2, final int n3, final int n4) {
        final int n5 = n2 - 1;
        final Object hashTable = HashTables.createHashTable(n2);
        if (n4 != 0) {
            final int n6 = n3 & n5;
            final int n7 = n4 + 1;
            HashTables.tableSet(hashTable, n6, n7);
        }
        final Object table = this.table;
        Objects.requireNonNull(table);
        final int[] entries = this.getEntries();
        for (int i = 0; i <= n; ++i) {
            int n9;
            for (int tableGet = HashTables.tableGet(i, table); tableGet != 0; tableGet = (n9 & n)) {
                final int n8 = tableGet - 1;
                n9 = entries[n8];
                // Example: with old mask 3, stored bits 0b1100 in bucket 2 give 0b1110, which
                // lands in bucket 14 under new mask 15.
                final int n10 = (n9 & ~n) | i;
                final int n11 = n10 & n5;
                final int tableGet2 = HashTables.tableGet(n11, hashTable);
                HashTables.tableSet(hashTable, n11, n8 + 1);
                entries[n8] = (tableGet2 & n5 | (n10 & ~n5));
            }
        }
        this.table = hashTable;
        this.metadata = 32 - Integer.numberOfLeadingZeros(n5) & 0x1F | this.metadata & ~0x1F;
        return n5;
    }

    @Override
    public final int size() {
        final Map delegateMap = this.delegateMap();
        int size;
        if (delegateMap != null) {
            size = delegateMap.size();
        }
        else {
            size = this.size;
        }
        return size;
    }

    @Override
    public final Object get(final Object o) {
        final Map delegateMap = this.delegateMap();
        if (delegateMap != null) {
            return delegateMap.get(o);
        }
        final int index = this.indexOf(o);
        Object o2;
        if (index == -1) {
            o2 = null;
        }
        else {
            o2 = this.getValues()[index];
        }
        return o2;
    }

    public final boolean isUninitialized() {
        return this.table == null;
    }

    public final Map delegateMap() {
        Object table = this.table;
        Map map;
        if (table instanceof Map) {
            map = (Map)table;
        }
        else {
            map = null;
        }
        return map;
    }

    public final Object[] getKeys() {
        final Object keys = this.keys;
        Objects.requireNonNull(keys);
        return (Object[])keys;
    }

    public final Object[] getValues() {
        final Object values = this.values;
        Objects.requireNonNull(values);
        return (Object[])values;
    }

    /**
     * Returns the array index of the key, or -1 when nothing is allocated or the key is absent.
     * get and containsKey check for the delegate before calling this.
     */
    public final int indexOf(final Object o) {
        int index = -1;
        if (!this.isUninitialized()) {
            final int f = StringHelper.smearedHash(o);
            final int n = this.hashMask();
            final int n2 = f & n;
            Objects.requireNonNull(this.table);
            final int tableGet = HashTables.tableGet(n2, this.table);
            if (tableGet == 0) {
                return -1;
            }
            final int n3 = ~n;
            final int n4 = f & n3;
            int n5 = tableGet;
            do {
                final int n6 = n5 - 1;
                final int n7 = this.getEntries()[n6];
                if ((n7 & n3) == n4 && Objects.equals(o, this.getKeys()[n6])) {
                    return n6;
                }
                n5 = (n7 & n);
            } while (n5 != 0);
        }
        return index;
    }

    @Override
    public final Set entrySet() {
        return new MapView(this, (byte) 0);
    }

    public final Object removeInternal(final Object o) {
        Object o2;
        if (this.isUninitialized()) {
            o2 = CompactHashMap.NOT_FOUND;
        }
        else {
            final int n = this.hashMask();
            Objects.requireNonNull(this.table);
            // The value is read before removeEntry overwrites the slot. size is lowered only
            // afterwards, because removeEntry uses the old size to find the last entry.
            final int removeFromTable = HashTables.removeFromTable(o, null, n, this.table, this.getEntries(), this.getKeys(), null);
            if (removeFromTable == -1) {
                o2 = CompactHashMap.NOT_FOUND;
            }
            else {
                final Object object = this.getValues()[removeFromTable];
                this.removeEntry(removeFromTable, n);
                --this.size;
                this.metadata += 32;
                o2 = object;
            }
        }
        return o2;
    }

    @Override
    public final boolean containsValue(final Object o) {
        final Map delegateMap = this.delegateMap();
        if (delegateMap != null) {
            return delegateMap.containsValue(o);
        }
        for (int i = 0; i < this.size; ++i) {
            if (Objects.equals(o, this.getValues()[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * n is the freed index and n2 the mask. The last entry is copied into slot n, and the single
     * link that pointed to it (1-based value size) is rewritten to n+1. Example: with size 5,
     * removing index 1 moves index 4 there, and the pointer 5 becomes 2.
     */
    public final void removeEntry(final int n, final int n2) {
        final Object table = this.table;
        Objects.requireNonNull(table);
        final int[] entries = this.getEntries();
        final Object[] keys = this.getKeys();
        final Object[] values = this.getValues();
        final int size = this.size();
        final int n3 = size - 1;
        if (n < n3) {
            // Move the last entry into the freed slot and relink its bucket chain
            final Object o = keys[n3];
            keys[n] = o;
            values[n] = values[n3];
            keys[n3] = null;
            values[n3] = null;
            entries[n] = entries[n3];
            entries[n3] = 0;
            // The moved key's bucket is found again from its hash. If the head already equals size
            // it is rewritten directly; otherwise the chain is walked until a next field equals
            // size.
            final int tableGet = HashTables.tableGet(StringHelper.smearedHash(o) & n2, table);
            if (tableGet == size) {
                HashTables.tableSet(table, StringHelper.smearedHash(o) & n2, n + 1);
                return;
            }
            int n4 = tableGet;
            int n5;
            while (true) {
                --n4;
                n5 = entries[n4];
                final int n6 = n5 & n2;
                if (n6 == size) {
                    break;
                }
                n4 = n6;
            }
            entries[n4] = (n + 1 & n2 | (n5 & ~n2));
        }
        else {
            // Removing the last index needs no relinking, only clearing.
            keys[n] = null;
            values[n] = null;
            entries[n] = 0;
        }
    }

    @Override
    public final String toString() {
        return ToolbarWindow.mapToString(this);
    }

    // The state is transient: entries are written as a count and key/value pairs, and put back on reading
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(this.size());
        for (final Map.Entry entry : (Set<Map.Entry>) this.entrySet()) {
            out.writeObject(entry.getKey());
            out.writeObject(entry.getValue());
        }
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        for (int i = in.readInt(); i > 0; --i) {
            // Every field is transient, so after defaultReadObject table is null and metadata is
            // 0. The first put then allocates a 4-slot table with zero-length arrays, which grow
            // to 1, 3, 5, 7 as entries arrive.
            this.put(in.readObject(), in.readObject());
        }
    }
}
