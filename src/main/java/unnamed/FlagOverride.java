/*
 * Parcelable record of a named flag override with a string value, a target FlagValue and an
 * enabled switch. appendTo builds the readable form that toString returns. writeToParcel writes
 * the four fields as numbered entries inside one object header, which the CREATOR reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagOverride extends SafeParcelableBase {
    public static final Parcelable.Creator<FlagOverride> CREATOR = new FlagCreator((byte) 8);
    public final String name;
    public final String value;
    public final FlagValue target;
    public final boolean enabled;

    public FlagOverride(String name, String value, FlagValue target, boolean enabled) {
        this.name = name;
        this.value = value;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Hands the target's text to the target's own appendTo, so a null target throws here. For
     * example, name a, value b and enabled true give FlagOverride(a, b, <target text>, true).
     */
    public final void appendTo(StringBuilder sb) {
        sb.append("FlagOverride(");
        sb.append(this.name);
        sb.append(", ");
        sb.append(this.value);
        sb.append(", ");
        this.target.appendTo(sb);
        sb.append(", ");
        sb.append(this.enabled);
        sb.append(')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagOverride)) {
            return false;
        }
        FlagOverride that = (FlagOverride) other;
        // Compares name, value and target null-safely, and compares enabled by value.
        return AppUtils.equalsNullSafe(this.name, that.name)
                && AppUtils.equalsNullSafe(this.value, that.value)
                && AppUtils.equalsNullSafe(this.target, that.target)
                && this.enabled == that.enabled;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be passed to finishObjectHeader after the last field,
        // so the header is closed around every field written between the two calls.
        int start = Paint2.beginObjectHeader(dest, 20293);
        Paint2.writeString(dest, 2, this.name);        // Field 2: String name
        Paint2.writeString(dest, 3, this.value);       // Field 3: String value
        Paint2.writeParcelable(dest, 4, this.target, flags); // Field 4: target (Parcelable)
        Paint2.writeHeader(dest, 5, 4);               // Field 5: int (enabled flag as int)
        dest.writeInt(this.enabled ? 1 : 0);
        Paint2.finishObjectHeader(dest, start);
    }
}
