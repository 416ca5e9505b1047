package unnamed;

/** An entry of a ConcurrentMapSegment's hash chain: its key, the key's hash and the next entry of the chain. */
public interface ConcurrentMapEntry {
    ConcurrentMapEntry getNext();

    int getHash();

    Object getKey();
}
