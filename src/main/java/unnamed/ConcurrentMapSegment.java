/*
 * Implements one lock-guarded segment of a hash map: a power-of-two AtomicReferenceArray of bucket
 * chains, a volatile count and a resize threshold of three quarters of the capacity. Writers take
 * the segment's own lock, since the class is a ReentrantLock, and putValue may call resize before
 * inserting; getEntry reads count and table without locking. Node creation, copying and value
 * storage go through entryFactory.entryHelper. Cleanup calls purgeEntries, which does nothing in
 * this class, under tryLock, so a busy segment is skipped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ConcurrentMapSegment extends ReentrantLock {

    public int modCount;

    public volatile int count;

    public int threshold;

    public volatile AtomicReferenceArray table;

    public final EntryFactory entryFactory;

    public final AtomicInteger accessCount;

    /**
     * Doubles the table and moves each chain into it, unless the length is already 2^30, in which
     * case it returns with table and threshold unchanged. The new threshold is three quarters of
     * the new length, for example 12 for a new length of 16.
     */
    public final void resize() {
        AtomicReferenceArray oldTable = this.table;
        int oldTableLen = oldTable.length();
        if (oldTableLen >= 0x40000000) {
            return;
        }
        int newCount = this.count;
        AtomicReferenceArray newTable = new AtomicReferenceArray(oldTableLen << 1);
        this.threshold = newTable.length() * 3 / 4;
        int newTableMask = newTable.length() - 1;
        int oldTableIdx = 0;


        while (oldTableIdx < oldTableLen) {
            ConcurrentMapEntry currentHead = (ConcurrentMapEntry) oldTable.get(oldTableIdx);
            if (currentHead != null) {
                ConcurrentMapEntry next = currentHead.getNext();
                int headIndex = newTableMask & currentHead.getHash();
                if (next == null) {
                    newTable.set(headIndex, currentHead);
                } else {
                    // the tail run that lands in one bucket is reused as is
                    ConcurrentMapEntry tail = currentHead;
                    int tailIndex = headIndex;

                    // Scans the chain for the last entry after which all entries share one new
                    // index. Example: old length 4 (mask 7 after doubling) and a chain with hashes
                    // 1, 5, 9 give indexes 1, 5, 1, so the tail is the entry with hash 9, alone at
                    // index 1.
                    ConcurrentMapEntry entryCopy = next;
                    while (entryCopy != null) {
                        int newIndex = newTableMask & entryCopy.getHash();
                        if (newIndex != tailIndex) {
                            tailIndex = newIndex;
                            tail = entryCopy;
                        }
                        entryCopy = entryCopy.getNext();
                    }
                    newTable.set(tailIndex, tail);

                    // Entries before the tail are copied through entryHelper.update and pushed
                    // onto the head of their new bucket, which may already hold the tail. A null
                    // result drops the entry and lowers the count. In the example, 1 goes in front
                    // of 9 at index 1 and 5 starts index 5.
                    entryCopy = currentHead;
                    for (; entryCopy != tail; entryCopy = entryCopy.getNext()) {
                        int k = newTableMask & entryCopy.getHash();
                        ConcurrentMapEntry newFirst = (ConcurrentMapEntry) newTable.get(k);
                        SegmentFactory pooledAdapter = this.entryFactory.entryHelper;
                        ConcurrentMapEntry newEntry = pooledAdapter.update(this.asSegment(), entryCopy, newFirst);
                        if (newEntry != null) {
                            newTable.set(k, newEntry);
                        } else {
                            --newCount;
                        }
                    }
                }
            }
            ++oldTableIdx;
        }

        this.table = newTable;
        this.count = newCount;
    }

    /**
     * Lock-free lookup: reading the volatile count first skips an empty segment, and the bucket is
     * the hash masked with table length minus one. An entry whose key reads as null triggers a
     * non-blocking purge attempt and is skipped. A match needs an equal hash and keyEquivalence.
     */
    public final ConcurrentMapEntry getEntry(int hash, Object key) {
        if (this.count != 0) {
            AtomicReferenceArray table = this.table;
            int index = table.length() - 1 & hash;
            ConcurrentMapEntry keyRef = (ConcurrentMapEntry) table.get(index);

            while (keyRef != null) {
                if (keyRef.getHash() == hash) {
                    Object entryKey = keyRef.getKey();
                    if (entryKey == null) {
                        this.tryPurge();
                    } else if (this.entryFactory.keyEquivalence.equivalent(key, entryKey)) {
                        return keyRef;
                    }
                }
                keyRef = keyRef.getNext();
            }
        }
        return null;
    }

    public void afterInsert() {
    }

    public void purgeEntries() {
    }

    /**
     * Every 64th access (counter values 64, 128, ...) tries a cleanup, and cleanUpIfFree resets
     * the counter when it gets the lock.
     */
    public final void recordAccess() {
        if ((this.accessCount.incrementAndGet() & 63) == 0) {
            this.cleanUpIfFree();
        }
    }

    /**
     * Runs under the segment lock. The int named key is used as the hash and idx as the key
     * object. A match returns the PutResult.VALUE marker, not the stored value, and leaves the
     * value alone when onlyIfAbsent is set. Otherwise a new node goes at the bucket head in front
     * of the old chain, and null is returned.
     */
    public final Object putValue(int key, Object idx, Object value, boolean onlyIfAbsent) {
        this.lock();

        try {
            this.cleanUpIfFree();
            // Growth is checked before the lookup, so a put that only replaces a value can still
            // resize. The count is read again because resize may drop entries.
            int newCount = this.count + 1;
            if (newCount > this.threshold) {
                this.resize();
                newCount = this.count + 1;
            }

            AtomicReferenceArray table = this.table;
            int index = table.length() - 1 & key;
            Object next = table.get(index);

            for (ConcurrentMapEntry e = (ConcurrentMapEntry) next; e != null; e = e.getNext()) {
                int hash = e.getHash();
                Object entryKey = e.getKey();
                if (hash == key && entryKey != null) {
                    if (this.entryFactory.keyEquivalence.equivalent(idx, entryKey)) {
                        PutResult oldValue = PutResult.VALUE;
                        if (onlyIfAbsent) {
                            return oldValue;
                        }

                        ++this.modCount;
                        this.setEntryValue(e, value);
                        return oldValue;
                    }
                }
            }

            ++this.modCount;

            ConcurrentMapEntry newEntry = this.entryFactory.entryHelper.createNode(this.asSegment(), idx, key, (ConcurrentMapEntry) next);
            this.setEntryValue(newEntry, value);
            table.set(index, newEntry);
            this.count = newCount;
            return null;
        } finally {
            this.unlock();
        }

    }

    /**
     * Rebuilds a chain without the entry next. The entries from end up to next are copied onto
     * next's successor, each pushed in front, so they come out in reverse order. A copy returned
     * as null by update is left out and lowers the count. The new head is returned for the caller
     * to store.
     */
    public final ConcurrentMapEntry unlinkUntil(ConcurrentMapEntry end, ConcurrentMapEntry next) {
        int newCount = this.count;
        ConcurrentMapEntry newFirst = next.getNext();

        for (ConcurrentMapEntry e = end; e != next; e = e.getNext()) {
            ConcurrentMapEntry newNext = this.entryFactory.entryHelper.update(this.asSegment(), e, newFirst);
            if (newNext != null) {
                newFirst = newNext;
            } else {
                --newCount;
            }
        }

        this.count = newCount;
        return newFirst;
    }

    /**
     * tryLock lets a thread that cannot get the lock at once skip the cleanup instead of waiting.
     */
    public final void cleanUpIfFree() {
        if (this.tryLock()) {
            try {
                this.purgeEntries();
                this.accessCount.set(0);
            } finally {
                this.unlock();
            }
        }
    }

    public ConcurrentMapSegment asSegment() {
        return this;
    }

    public final void setEntryValue(ConcurrentMapEntry entry, Object value) {
        this.entryFactory.entryHelper.handle(this.asSegment(), entry, value);
    }

    public final void tryPurge() {
        if (this.tryLock()) {
            try {
                this.purgeEntries();
            } finally {
                this.unlock();
            }
        }
    }

    /**
     * The threshold is three quarters of the initial capacity, such as 12 for 16, and a result of
     * -1 is raised to 0.
     */
    public ConcurrentMapSegment(EntryFactory entryFactory, int initialCapacity) {
        super();

        this.accessCount = new AtomicInteger();
        this.entryFactory = entryFactory;
        AtomicReferenceArray array = new AtomicReferenceArray(initialCapacity);
        this.threshold = array.length() * 3 / 4;
        if (this.threshold == -1) {
            ++this.threshold;
        }
        this.table = array;
    }
}
