/*
 * A SparseArray of Parcelable values that can travel in a Parcel: writeToParcel writes the size,
 * then all keys as an int array, then all values as a Parcelable array, and the Parcel constructor
 * reads them back in that same order and puts each pair again. CREATOR builds instances through
 * SparseArrayCreator kind 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class ParcelableSparseArray extends SparseArray implements Parcelable {

    public static final Parcelable.Creator<ParcelableSparseArray> CREATOR = new SparseArrayCreator((byte) 5);

    public ParcelableSparseArray() {
        super();
    }

    public ParcelableSparseArray(Parcel parcel, ClassLoader loader) {
        int size = parcel.readInt();
        int[] keys = new int[size];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(loader);
        for (int i = 0; i < size; i++) {
            put(keys[i], values[i]);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];

        for (int i = 0; i < size; i++) {
            keys[i] = keyAt(i);
            // Any stored value that is not Parcelable fails this cast when writing.
            values[i] = (Parcelable) valueAt(i);
        }

        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
