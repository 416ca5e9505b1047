/*
 * Immutable record of a count, label, timestamp, flags and enabled state that writes itself to a
 * Parcel. writeToParcel opens an object header, writes each field after a header carrying its
 * field number (1 to 5) and byte size, and then finishes the object with the value
 * beginObjectHeader returned. Reading is left to CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelRecord extends BaseResult {

    public static final Parcelable.Creator<ParcelRecord> CREATOR = new ParcelCreator2((byte) 2);

    public final int count;

    public final String label;

    public final long timestamp;

    public final int flags;

    public final boolean enabled;

    /**
     * The parameter order (count, flags, timestamp, label, enabled) differs from the field order,
     * so callers must pass flags second and label fourth.
     */
    public ParcelRecord(int count, int flags, long timestamp, String label, boolean enabled) {
        this.count = count;
        this.label = label;
        this.timestamp = timestamp;
        this.flags = flags;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value must reach finishObjectHeader, which closes the object once all five
        // fields are written.
        int header = Paint2.beginObjectHeader(parcel, 20293);
        int count = this.count;
        Paint2.writeHeader(parcel, 1, 4);
        parcel.writeInt(count);
        Paint2.writeString(parcel, 2, this.label);
        long timestamp = this.timestamp;
        Paint2.writeHeader(parcel, 3, 8);
        parcel.writeLong(timestamp);
        int flags = this.flags;
        Paint2.writeHeader(parcel, 4, 4);
        parcel.writeInt(flags);
        boolean enabled = this.enabled;
        Paint2.writeHeader(parcel, 5, 4);
        // The boolean is stored as a 4-byte int, 1 for true and 0 for false, under field number 5.
        parcel.writeInt(enabled ? 1 : 0);
        Paint2.finishObjectHeader(parcel, header);
    }
}
