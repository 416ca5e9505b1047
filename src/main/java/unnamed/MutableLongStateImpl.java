/*
 * A snapshot-aware mutable long: values live in a chain of LongStateRecords, reads take the record
 * the current snapshot can see, and writes update a writable record under the snapshot lock before
 * reporting the write. It is written to a Parcel as just its current long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableLongStateImpl extends ScopeAware implements Parcelable, SnapshotValueState, ReadableState, MutableValueHolder {

    public static final Parcelable.Creator<MutableLongStateImpl> CREATOR = new ParcelableCreator((byte) 6);

    public LongStateRecord state;

    /**
     * Outside the global snapshot, a second record with id 1 and the same value is chained behind
     * the one tied to the current snapshot's id.
     */
    public MutableLongStateImpl(long j) {
        SnapshotHandle h = SnapshotOps.currentSnapshot();
        LongStateRecord longStateRecord = new LongStateRecord(h.getId(), j);
        if (!(h instanceof GlobalSnapshotHandle)) {
            longStateRecord.next = new LongStateRecord(1L, j);
        }
        this.state = longStateRecord;
    }

    @Override
    public final StateRecord2 getFirstRecord() {
        return this.state;
    }

    /**
     * Conflicting writes merge only when both sides hold the same value; e.g. 5 and 5 returns
     * current, while 5 and 6 returns null and leaves the conflict unresolved here.
     */
    @Override
    public final StateRecord2 mergeRecords(StateRecord2 previous, StateRecord2 current, StateRecord2 applied) {
        if (((LongStateRecord) current).value == ((LongStateRecord) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final EqualityPolicy getPolicy() {
        return PolicyHolder.defaultPolicy;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void setFirstRecord(StateRecord2 record) {
        this.state = (LongStateRecord) record;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getLongValue());
    }

    public final long getLongValue() {
        return ((LongStateRecord) SnapshotOps.readRecord(this.state, this)).value;
    }

    /**
     * An equal value is skipped, so no record is copied and no write is reported; e.g. setting 3
     * when 3 is current does nothing.
     */
    public final void setLongValue(long j) {
        LongStateRecord longStateRecord = (LongStateRecord) SnapshotOps.currentRecord(this.state);
        if (longStateRecord.value != j) {
            LongStateRecord longStateRecord2 = this.state;
            SnapshotHandle h;
            // The writable record is fetched and changed while the lock is held; the write is
            // reported only after the lock is released.
            synchronized (SnapshotOps.lock) {
                h = SnapshotOps.currentSnapshot();
                ((LongStateRecord) SnapshotOps.writableRecord(longStateRecord2, this, h, longStateRecord)).value = j;
            }
            SnapshotOps.notifyWrite(h, this);
        }
    }

    @Override
    public final void setValue(Object obj) {
        // Accepts any Number and narrows it with longValue, so 2.9 stores 2.
        setLongValue(((Number) obj).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongStateRecord) SnapshotOps.currentRecord(this.state)).value + ")@" + hashCode();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(getLongValue());
    }
}
