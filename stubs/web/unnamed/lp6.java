package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the shaded Play services parcel writer: b writes a parcelable with a presence flag. */
public final class lp6 {
    private lp6() {
    }

    public static void b(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }
}
