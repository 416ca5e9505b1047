/*
 * Parcelable result holding a name and a count, where a null name is stored as the empty string.
 * writeToParcel frames both fields, with ids 1 and 2, inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedCountParcel extends BaseResult {
    public static final Parcelable.Creator<NamedCountParcel> CREATOR = new SafeParcelCreatorGroup((byte) 29);
    public final String name;
    public final int count;

    public NamedCountParcel(String name, int count) {
        this.name = name == null ? "" : name;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int p0 = Paint2.beginObjectHeader(parcel, 20293);
        Paint2.writeString(parcel, 1, this.name);
        // The size 4 given to writeHeader matches the single int written after it.
        Paint2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.count);
        Paint2.finishObjectHeader(parcel, p0);
    }
}
