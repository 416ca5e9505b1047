/*
 * Parcelable time window holding start and end times, an enabled flag, an extras Bundle and a tag.
 * writeToParcel writes each field under its own id inside one object header. The longs carry a
 * size of 8, and the boolean is written as an int 1 or 0 with a size of 4. The bundle and the
 * string use ids 7 and 8.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimeWindowParcel extends BaseResult {

    public static final Parcelable.Creator<TimeWindowParcel> CREATOR = new SafeParcelCreator((byte) 29);
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final Bundle extras;
    public final String tag;

    public TimeWindowParcel(long startTime, long endTime, boolean enabled, Bundle extras, String tag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.extras = extras;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int p0 = Paint2.beginObjectHeader(parcel, 20293);
        Paint2.writeHeader(parcel, 1, 8);
        parcel.writeLong(startTime);
        Paint2.writeHeader(parcel, 2, 8);
        parcel.writeLong(endTime);
        Paint2.writeHeader(parcel, 3, 4);
        parcel.writeInt(enabled ? 1 : 0);
        Paint2.writeBundle(parcel, 7, extras);
        Paint2.writeString(parcel, 8, tag);
        Paint2.finishObjectHeader(parcel, p0);
    }
}
