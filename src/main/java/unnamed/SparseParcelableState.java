/*
 * Saved-state parcelable that adds a SparseArray of parcelables after the base state. The array is
 * written as a count, then a key array, then a value array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseParcelableState extends ParcelableStateBase {
    public static final Parcelable.Creator<SparseParcelableState> CREATOR = new StateCreator((byte) 2);
    public SparseArray sparseArray;

    public SparseParcelableState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int count = parcel.readInt();
        int[] keys = new int[count];
        // readIntArray fills an array sized from the count just read, matching the length that
        // writeIntArray wrote.
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(loader);
        sparseArray = new SparseArray<>(count);
        for (int i = 0; i < count; i++) {
            // append keeps the written order, which is ascending because keyAt walks the keys in
            // ascending order.
            sparseArray.append(keys[i], values[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size = 0;
        SparseArray sparseArray = this.sparseArray;
        // A null array is written as size 0, so it reads back as an empty SparseArray.
        if (sparseArray != null) {
            size = sparseArray.size();
        }
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.sparseArray.keyAt(i);
            values[i] = (Parcelable) this.sparseArray.valueAt(i);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }

    /**
     * Leaves sparseArray null until it is set.
     */
    public SparseParcelableState(Parcelable superState) {
        super(superState);
    }
}
