/* Stand-in for the set of changed states a snapshot apply passes to its observers (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ObservedSet extends java.util.AbstractSet<Object> {
    public final HashedSet set;

    public ObservedSet(HashedSet set) {
        this.set = set;
    }

    @Override
    public java.util.Iterator<Object> iterator() {
        java.util.List<Object> items = new java.util.ArrayList<>();
        for (int i = 0; i < set.elements.length; i++) {
            if ((set.metadata[i >> 3] >> ((i & 7) * 8) & 0xFFL) < 128L) {
                items.add(set.elements[i]);
            }
        }
        return items.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
