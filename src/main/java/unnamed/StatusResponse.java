/*
 * Parcelable result that holds a list and a string; its status depends only on whether the string
 * is non-null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StatusResponse extends BaseResult implements Result {

    public static final Parcelable.Creator<StatusResponse> CREATOR = new ParcelCreator2((byte) 4);

    public final List items;

    public final String value;

    public StatusResponse(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.value = str;
    }

    @Override
    public final Status getStatus() {
        if (this.value != null) {
            return Status.e;
        }
        return Status.i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Both fields are written between beginHeader and finishHeader, which takes the position
        // returned at the start. The reading side must use the same ids, 1 and 2.
        int header = Paint2.beginHeader(parcel, 20293);
        Paint2.writeList(parcel, 1, this.items);
        Paint2.writeString(parcel, 2, this.value);
        Paint2.finishHeader(parcel, header);
    }
}
