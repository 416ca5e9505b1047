package unnamed;

/** A chain entry that holds its key strongly and carries no value (the entries of a set-like map). */
public final class ConcurrentMapEntryImpl implements ConcurrentMapEntry {
    public final Object key;
    public final int hash;
    public final ConcurrentMapEntryImpl next;

    public ConcurrentMapEntryImpl(Object key, int hash, ConcurrentMapEntryImpl next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public ConcurrentMapEntry getNext() {
        return next;
    }

    @Override
    public int getHash() {
        return hash;
    }

    @Override
    public Object getKey() {
        return key;
    }
}
