package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Play services parcel helpers: a nullable parcelable written with a presence flag. */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object read(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
