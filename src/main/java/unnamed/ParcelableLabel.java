/*
 * Saved state that adds one nullable label string after the base state. writeToParcel writes the
 * base fields first and the label last, which is the same order the parcel constructor reads them
 * back; the two orders must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLabel extends SavedStateBase {
  public static final Parcelable.Creator<ParcelableLabel> CREATOR = new ParcelCreator((byte) 28);
  public String label;

  public ParcelableLabel(Parcel parcel) {
    super(parcel, 0);
    label = parcel.readString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeString(label);
  }

  public ParcelableLabel() {}
}
