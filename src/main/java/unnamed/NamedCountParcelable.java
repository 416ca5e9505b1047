/*
 * Mutable parcelable pair of a name and a count. writeToParcel writes the name and then the count,
 * and a Parcel is read in the order it was written. describeContents returns 0 because no file
 * descriptors are written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedCountParcelable implements Parcelable {
    public static final Parcelable.Creator<NamedCountParcelable> CREATOR = new EntryCreator((byte) 20);
    public String name;
    public int count;

    public NamedCountParcelable(String name, int count) {
        super();
        this.name = name;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.count);
    }

    public NamedCountParcelable() {}
}
