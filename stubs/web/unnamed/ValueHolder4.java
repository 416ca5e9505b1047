package unnamed;

/** Stand-in for Compose's MutatorMutex: lets one scroll mutation run at a time. */
public final class ValueHolder4 {
    private Object owner;

    public synchronized boolean tryLock(Object mutator) {
        if (owner != null) {
            return false;
        }
        owner = mutator;
        return true;
    }

    public synchronized void unlock(Object mutator) {
        if (owner == mutator) {
            owner = null;
        }
    }
}
