/*
 * Carries two lists across a Parcel, writing them as numbered fields 1 and 2 inside one header
 * block. CREATOR is the Parcelable factory used when reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ListPairParcelable extends BaseResult {

    public static final Parcelable.Creator<ListPairParcelable> CREATOR = new ListPairCreator((byte) 5);

    public final List items;

    public final List extras;

    public ListPairParcelable(ArrayList list, ArrayList list2) {
        // A null argument becomes an empty ArrayList, so neither field is ever null.
        this.items = list == null ? new ArrayList() : list;
        this.extras = list2 == null ? new ArrayList() : list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int a2 = Paint2.beginHeader(parcel, 20293);
        Paint2.writeList(parcel, 1, this.items);
        Paint2.writeList(parcel, 2, this.extras);
        // finishHeader takes the position beginHeader returned, closing the block that both lists
        // were written into.
        Paint2.finishHeader(parcel, a2);
    }
}
