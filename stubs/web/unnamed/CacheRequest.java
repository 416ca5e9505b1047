package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ads SDK's cache request parcel: the URL of the cached resource. */
public final class CacheRequest implements Parcelable {
    public static final Creator<CacheRequest> CREATOR = new Creator<CacheRequest>() {
        @Override
        public CacheRequest createFromParcel(Parcel in) {
            return new CacheRequest(in.readString());
        }

        @Override
        public CacheRequest[] newArray(int size) {
            return new CacheRequest[size];
        }
    };

    public final String url;

    public CacheRequest(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
    }
}
