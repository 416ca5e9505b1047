package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services blockstore's internal restore-credential request (the parcelable sent
 * to IRestoreCredentialService): the credential options asked for, written as a list of
 * parcelables.
 */
public final class CredentialRequest implements Parcelable {
    public final List options;

    public CredentialRequest(List options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(new ArrayList<Object>(options));
    }
}
