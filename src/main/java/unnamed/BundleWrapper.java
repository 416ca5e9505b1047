/*
 * Parcelable result that carries one non-null Bundle and writes it as field 1 of a single parcel
 * object.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class BundleWrapper extends BaseResult {
    public static final Parcelable.Creator<BundleWrapper> CREATOR = new IndexedCreator((byte) 25);

    public final Bundle extras;

    public BundleWrapper(Bundle extras) {
        super();

        // A null Bundle fails here rather than later, when the object is written to a parcel.
        Objects.requireNonNull(extras);

        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Objects.requireNonNull(dest);
        // The start position from beginObject must reach finishObject after every field is
        // written, so the Bundle field sits between the two calls.
        int startPos = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeBundle(dest, 1, this.extras);
        ParcelWriter.finishObject(dest, startPos);
    }
}
