/*
 * Saved view state that carries three ints after the superclass state. The Parcel constructor must
 * read first, second and third in the same order that writeToParcel writes them, or the values
 * shift between fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntTripleParcelable extends BaseSavedState {
    public static final Parcelable.Creator<IntTripleParcelable> CREATOR = new ParcelableCreator((byte) 16);
    public int first;
    public int second;
    public int third;

    public IntTripleParcelable(Parcel parcel) {
        super(parcel, 0);
        this.first = parcel.readInt();
        this.second = parcel.readInt();
        this.third = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.first);
        parcel.writeInt(this.second);
        parcel.writeInt(this.third);
    }

    public IntTripleParcelable() {}
}
