/*
 * Performs i1a's compare-and-set steps with synchronized blocks. Each of J, N and V locks the
 * object it changes, compares one field by reference, swaps it only on a match and returns whether
 * it did. Q and T put a fixed tombstone in place and return the previous list. C and G are plain
 * field writes without locking.
 */
package unnamed;

public final class FutureAtomicHelper extends i1a {
    @Override
    public final void C(ki8 waiter, Thread thread) {
        waiter.a = thread;
    }

    @Override
    public final void G(ki8 waiter, ki8 other) {
        waiter.b = other;
    }

    @Override
    public final boolean J(FutureValue future, ki8 oldWaiters, ki8 newWaiters) {
        // The comparison is by reference under the future's monitor. The swap happens only if no
        // other thread replaced the list since oldWaiters was read.
        synchronized (future) {
            ki8 waiter = future.waiters;
            if (waiter == oldWaiters) {
                future.waiters = newWaiters;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean N(FutureListeners futureListeners, ci8 oldListeners, ci8 newListeners) {
        synchronized (futureListeners) {
            ci8 listener = futureListeners.listeners;
            if (listener == oldListeners) {
                futureListeners.listeners = newListeners;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final ki8 Q(FutureListeners futureListeners) {
        ki8 tombstone;
        tombstone = ki8.c;

        synchronized (futureListeners) {
            ki8 result = futureListeners.waiters;
            // If the tombstone is already there, no write happens and it is returned. A second
            // call therefore yields ki8.c.
            if (result != tombstone) {
                futureListeners.waiters = tombstone;
            }

            return result;
        }
    }

    @Override
    public final ci8 T(FutureListeners futureListeners) {
        ci8 tombstone;
        tombstone = ci8.d;

        synchronized (futureListeners) {
            ci8 result = futureListeners.listeners;
            // Same rule as Q: once ci8.d is in place, every later call returns ci8.d.
            if (result != tombstone) {
                futureListeners.listeners = tombstone;
            }

            return result;
        }
    }

    @Override
    public final boolean V(FutureValue future, Object oldValue, Object newValue) {
        // V and J lock the same FutureValue monitor, so value swaps and waiter swaps on one future
        // never interleave.
        synchronized (future) {
            Object currentValue = future.value;
            if (currentValue == oldValue) {
                future.value = newValue;
                return true;
            } else {
                return false;
            }
        }
    }
}
