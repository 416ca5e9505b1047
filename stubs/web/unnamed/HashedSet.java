/* Stand-in for androidx.collection's MutableScatterSet: open addressing with one metadata byte a slot (below 128 = occupied) (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public class HashedSet {
    public Object[] elements;
    public long[] metadata;
    private final java.util.LinkedHashSet<Object> set = new java.util.LinkedHashSet<>();

    public HashedSet() {
        rebuild();
    }

    public boolean add(Object element) {
        boolean added = set.add(element);
        if (added) {
            rebuild();
        }
        return added;
    }

    public void put(TrackedValue value) {
        add(value);
    }

    public boolean contains(Object element) {
        return set.contains(element);
    }

    public int size() {
        return set.size();
    }

    /** Slots in insertion order; each metadata word holds eight control bytes, ending with a sentinel word. */
    private void rebuild() {
        int capacity = Math.max(7, set.size());
        elements = new Object[(capacity / 8 + 1) * 8];
        metadata = new long[elements.length / 8 + 1];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        int i = 0;
        for (Object element : set) {
            elements[i] = element;
            metadata[i >> 3] &= ~(0x80L << ((i & 7) * 8));
            i++;
        }
    }
}
