package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's cache entry parcel: the cached data (a file descriptor, or null when
 * there is none), whether it is gzipped, cache-only and downloaded, its size, and whether it is
 * served directly.
 */
public final class CacheResult implements Parcelable {
    public static final Creator<CacheResult> CREATOR = new Creator<CacheResult>() {
        @Override
        public CacheResult createFromParcel(Parcel in) {
            ParcelFileDescriptor data = in.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(in) : null;
            return new CacheResult(data, in.readInt() != 0, in.readInt() != 0, in.readLong(), in.readInt() != 0);
        }

        @Override
        public CacheResult[] newArray(int size) {
            return new CacheResult[size];
        }
    };

    public final ParcelFileDescriptor data;
    public final boolean compressed;
    public final boolean downloaded;
    public final long size;
    public final boolean direct;

    public CacheResult(ParcelFileDescriptor data, boolean compressed, boolean downloaded, long size, boolean direct) {
        this.data = data;
        this.compressed = compressed;
        this.downloaded = downloaded;
        this.size = size;
        this.direct = direct;
    }

    @Override
    public int describeContents() {
        return data != null ? CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(data != null ? 1 : 0);
        if (data != null) {
            data.writeToParcel(out, flags);
        }
        out.writeInt(compressed ? 1 : 0);
        out.writeInt(downloaded ? 1 : 0);
        out.writeLong(size);
        out.writeInt(direct ? 1 : 0);
    }
}
