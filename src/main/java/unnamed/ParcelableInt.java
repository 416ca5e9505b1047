/*
 * Parcelable holder for one int, written in a header-tagged layout. beginObject opens the object,
 * a field header is written for field 2, then the int follows, and finishObject closes the object
 * using the start position beginObject returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInt extends BaseResult {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelCreator((byte) 6);
    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = Paint2.beginObject(parcel, 20293);
        // Field 2 with length 4, the size of the int written next.
        Paint2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        Paint2.finishObject(parcel, start);
    }
}
