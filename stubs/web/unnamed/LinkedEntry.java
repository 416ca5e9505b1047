package unnamed;

/**
 * Stand-in for a library-internal linked entry: a key in its group, followed by the rest of the
 * chain ({@link NoEntries#INSTANCE} or another LinkedEntry).
 */
public final class LinkedEntry {
    public final EntryGroup group;
    public final Object next;
    public final EntryKey key;

    public LinkedEntry(EntryGroup group, Object next, EntryKey key) {
        this.group = group;
        this.next = next;
        this.key = key;
    }
}
