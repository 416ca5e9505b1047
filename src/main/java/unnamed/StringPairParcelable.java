/*
 * Parcelable holding a key, a value and an enabled flag, written as three numbered fields. The
 * three-argument constructor requires a non-empty key and value and runs ValueChecks on the value.
 * The flag-only constructor leaves both strings null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable implements SafeParcelable {
    public final String key;
    public final String value;
    public final boolean enabled;

    public static final Parcelable.Creator<StringPairParcelable> CREATOR =
            new StringPairCreator((byte) 3);

    public StringPairParcelable(String key, String value, boolean enabled)
    {
        // Both strings are checked as non-empty before anything is assigned.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(value);
        this.key     = key;
        this.value   = value;
        // The value is checked by ValueChecks after it has been stored in the field.
        ValueChecks.validate(value);
        this.enabled = enabled;
    }

    /**
     * Key and value are null here, and writeToParcel passes those nulls on to writeString.
     */
    public StringPairParcelable(boolean enabled) {
        this.key = null;
        this.value = null;
        this.enabled = enabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The position returned here is passed back at the end to close the object written in
        // between.
        int pos = Paint2.beginObjectHeader(out, 20293);
        Paint2.writeString(out, 1, key);
        Paint2.writeString(out, 2, value);
        // Field 3 is given a 4-byte header, matching the single int written next, which holds 1
        // for true and 0 for false.
        Paint2.writeHeader(out, 3, 4);
        out.writeInt(this.enabled ? 1 : 0);
        Paint2.finishObjectHeader(out, pos);
    }
}
