/*
 * Nested snapshot that, on apply, folds its modified set, invalid ids and pinned snapshot handles
 * into its parent SpanNode under SnapshotKt.lock. The constructor registers with the parent
 * through nestedActivated, and whichever of apply or dispose finishes first calls
 * nestedDeactivated.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class DeferredCommit extends SpanNode {
    public final SpanNode parent;

    /**
     * Keeps nestedDeactivated to a single call across apply and dispose.
     */
    public boolean finished;

    public DeferredCommit(
            long id,
            AbstractSnapshot invalidSnapshots,
            Function1 readObserver,
            Function1 writeObserver,
            SpanNode parent) {
        super(id, invalidSnapshots, readObserver, writeObserver);
        this.parent = parent;
        parent.nestedActivated();
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            super.dispose();
            if (!finished) {
                finished = true;
                parent.nestedDeactivated();
            }
        }
    }

    @Override
    public final Paint2 apply() {
        var parent = this.parent;
        if (!parent.applied && !parent.disposed) {
            var old = modified;
            long oldId = this.id;
            // Merges are computed outside the lock, and only when modifications exist, then passed
            // to innerApplyLocked.
            var oldLockedInvalid = old != null ? SnapshotKt.optimisticMerges(parent.getId(), this, this.parent.getInvalid()) : null;
            synchronized (SnapshotKt.lock) {
                SnapshotKt.validateOpen(this);
                if (old != null && old.size != 0) {
                    var rst = innerApplyLocked(this.parent.getId(), old, oldLockedInvalid, this.parent.getInvalid());
                    // On failure, applied stays false and the parent still counts this node as
                    // active.
                    if (!rst.equals(ApplySuccess.INSTANCE)) {
                        return rst;
                    }
                    var parentModified = this.parent.getModified();
                    if (parentModified != null) {
                        parentModified.addAll(old);
                    } else {
                        // The parent takes ownership of the set, so this node drops its reference
                        // instead of sharing it.
                        this.parent.setModified(old);
                        modified = null;
                    }
                } else {
                    closeAndReleasePinning();
                }

                if (ArgumentChecks.compare(parent.getId(), oldId) < 0)
                    this.parent.advance();
                // This node's id and the ids in its previousIds are removed from the parent's
                // invalid set, so the parent no longer treats them as invalid.
                parent.setInvalid(
                        parent.getInvalid()
                                .clear(oldId)
                                .andNot(previousIds)
                );

                this.parent.recordPrevious(oldId);
                int dec = pinningHandle;
                // Resetting to -1 hands the pin to the parent. A negative handle means none is
                // held, and nothing is appended.
                pinningHandle = -1;
                if (dec >= 0) {
                    var arr = parent.previousPinnedSnapshots;
                    var len = arr.length;
                    var newArr = Arrays.copyOf(arr, len + 1);
                    newArr[len] = dec;
                    parent.previousPinnedSnapshots = newArr;
                }

                synchronized (SnapshotKt.lock) {
                    parent.previousIds = parent.previousIds.or(previousIds);
                }
                var m1 = this.parent.previousPinnedSnapshots;
                var m2 = previousPinnedSnapshots;
                // Parent pins come first, including any appended above: parent [3,4] and child [5]
                // give [3,4,5]. With no parent pins, the child array is reused.
                if (m2.length != 0) {
                    if (m1.length != 0) {
                        var len1 = m1.length;
                        var len2 = m2.length;
                        var arr = new int[len1 + len2];
                        System.arraycopy(m1, 0, arr, 0, len1);
                        System.arraycopy(m2, 0, arr, len1, len2);
                        m2 = arr;
                    }
                    parent.previousPinnedSnapshots = m2;
                }
            }
            applied = true;
            if (!finished) {
                finished = true;
                parent.nestedDeactivated();
            }
            return ApplySuccess.INSTANCE;
        }

        // A parent that is already applied or disposed cannot take this node's changes.
        return new ApplyFailure(this);
    }
}
