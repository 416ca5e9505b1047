/*
 * A chained entry holding a position, an owner and two counters. createNext starts a new entry at
 * the given position with the same owner and its counters at zero. link copies the owner and both
 * counters from another SequenceEntry while holding GlobalLock.LOCK.
 */
package unnamed;

public final class SequenceEntry extends ChainedValue {
    public OwnerRef owner;
    public int countA;
    public int countB;

    public SequenceEntry(long position, OwnerRef owner) {
        super(position);
        this.owner = owner;
    }

    @Override
    public final ChainedValue createNext(long position) {
        return new SequenceEntry(position, this.owner);
    }

    @Override
    public final void link(ChainedValue other) {
        synchronized (GlobalLock.LOCK) {
            other.getClass();
            this.owner = ((SequenceEntry) other).owner;
            this.countA = ((SequenceEntry) other).countA;
            this.countB = ((SequenceEntry) other).countB;
        }
    }
}
