/*
 * Saved view state carrying one int, written after the superclass state and read back in the same
 * order from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SavedAlertState extends BaseSavedState {
    public static final Parcelable.Creator<SavedAlertState> CREATOR = new ParcelableCreator((byte) 10);
    public final int value;

    public SavedAlertState(Parcel parcel) {
        super(parcel, 0);
        this.value = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.value);
    }

    public SavedAlertState(int value) {
        // EMPTY_STATE means no parent state is held.
        super(AbsSavedState.EMPTY_STATE);
        this.value = value;
    }
}
