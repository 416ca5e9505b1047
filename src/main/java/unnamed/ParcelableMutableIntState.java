/*
 * An int-valued snapshot state that can be written to a Parcel. The value is kept in a chain of
 * MutableIntStateRecord objects. Reads choose the record that is readable in the current snapshot.
 * Writes get a writable record while holding the global snapshot lock and then send a write
 * notification. Only the current int goes into a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableIntState extends ScopeAware implements Parcelable, SnapshotMutableState, ReadableState, MutableValueHolder {
  public MutableIntStateRecord state;

  public static final Parcelable.Creator<ParcelableMutableIntState> CREATOR = new ParcelableCreator((byte)5);

  public ParcelableMutableIntState(int value) {
    Snapshot snapshot = SnapshotKt.currentSnapshot();
    MutableIntStateRecord currentRecord = new MutableIntStateRecord(value, snapshot.snapshotId());
    // Outside the global snapshot, a second record with id 1 holding the same value is chained
    // after the one tagged with the current snapshot's id.
    if (!(snapshot instanceof GlobalSnapshot)) {
      currentRecord.next = new MutableIntStateRecord(value, 1L);
    }
    this.state = currentRecord;
  }

  @Override
  public final ChainedValue getFirstStateRecord() {
    return this.state;
  }

  @Override
  public final ChainedValue mergeRecords(ChainedValue previous, ChainedValue current, ChainedValue applied) {
    MutableIntStateRecord curr = (MutableIntStateRecord) current;
    MutableIntStateRecord app = (MutableIntStateRecord) applied;
    // The merge succeeds only when both sides hold the same int, and then returns current.
    // Different values return null, which signals that they cannot be merged.
    if (curr.value == app.value) return current;
    return null;
  }

  @Override
  public final EqualityPolicy getMutationPolicy() {
    return PolicyHolder.defaultPolicy;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void assignFirstStateRecord(ChainedValue value) {
    this.state = (MutableIntStateRecord) value;
  }

  @Override
  public final Object getValue() {
    return getIntValue();
  }

  public final int getIntValue() {
    return ((MutableIntStateRecord) SnapshotKt.readable(this.state, this)).value;
  }

  public final void setIntValue(int newValue) {
    MutableIntStateRecord currentValue = (MutableIntStateRecord) SnapshotKt.current(this.state);
    // An unchanged value returns early, so no writable record is made and no write is notified.
    if (currentValue.value != newValue) {
      MutableIntStateRecord stateRecord = this.state;
      Object synchronizationObject = SnapshotKt.lock;
      Snapshot snapshot;
      MutableIntStateRecord writableRecord;
      // The writable record is found and changed while SnapshotKt.lock is held; notifyWrite runs
      // after the lock is released.
      synchronized (synchronizationObject) {
        snapshot = SnapshotKt.currentSnapshot();
        writableRecord = (MutableIntStateRecord) SnapshotKt.writableRecord(stateRecord, this, snapshot, currentValue);
        writableRecord.value = newValue;
      }
      SnapshotKt.notifyWrite(snapshot, this);
    }
  }

  @Override
  public final void setValue(Object o) {
    // Any Number is accepted and narrowed with intValue, so 2.9 stores 2.
    setIntValue(((Number) o).intValue());
  }

  @Override
  public final String toString() {
    return ProtoUtil.formatWithHash("MutableIntState(value=", ((MutableIntStateRecord) SnapshotKt.current(this.state)).value, hashCode(), ")@");
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Only the readable int is written; the record chain and snapshot ids are not part of the
    // parcel.
    dest.writeInt(getIntValue());
  }
}
