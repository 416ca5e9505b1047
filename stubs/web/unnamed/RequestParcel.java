/*
 * Stand-in for the ads SDK's request parcel to its signal service (play-services-ads is not
 * served): a version and the request's bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcel implements Parcelable {
    public final byte[] payload;
    public final int versionCode;

    public RequestParcel(byte[] payload, int versionCode) {
        this.payload = payload;
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeByteArray(payload);
    }
}
