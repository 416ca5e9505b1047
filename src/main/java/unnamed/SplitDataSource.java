/*
 * Serves one byte range from two sources joined at splitPosition. Bytes before it come from the
 * first source and the rest from the second, and open and read cut each request at that offset.
 * The second constructor reuses the same fields for a record of two strings, a Bundle and two
 * longs. toPayload, restore and toString handle that record, and type, 0 or 1, tells which shape
 * the fields hold.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Map;

public final class SplitDataSource implements DataSource {
    public final byte type;
    public final Object firstSource;
    public final Object secondSource;
    public final long splitPosition;
    public long position;
    public Parcelable uri;

    public SplitDataSource(BaseDataSource dataSource, int i, DataSource dataSource2) {
        type = 0;
        this.firstSource = dataSource;
        this.splitPosition = i;
        this.secondSource = dataSource2;
    }

    public SplitDataSource(long j, long j2, Bundle bundle, String str, String str2) {
        this.type = 1;
        this.firstSource = str;
        this.secondSource = str2;
        this.uri = bundle;
        this.splitPosition = j;
        this.position = j2;
    }

    public static SplitDataSource restore(SplitPayload splitPayload) {
        String str = splitPayload.firstSource;
        String str2 = splitPayload.secondSource;
        Bundle bundle = splitPayload.bundle.toBundle();
        return new SplitDataSource(splitPayload.splitPosition, splitPayload.position, bundle, str, str2);
    }

    public final SplitPayload toPayload() {
        Bundle bundle = (Bundle) this.uri;
        // The Bundle is copied into the wrapper, so replacing entries in this object's bundle
        // later does not change the payload.
        return new SplitPayload((String) this.firstSource, new BundleWrapper(new Bundle(bundle)), (String) this.secondSource, this.splitPosition, this.position);
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public final void close() throws DataSourceCloseException {
        ((BaseDataSource) this.firstSource).close();
        ((DataSource) this.secondSource).close();
    }

    @Override
    public final Map getResponseHeaders() {
        return HeaderMaps.EMPTY;
    }

    @Override
    public final Uri getUri() {
        return (Uri) this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        long j = dataSpec.length;
        Uri uri = dataSpec.uri;
        this.uri = uri;
        long j2 = this.splitPosition;
        long j3 = dataSpec.position;
        long j4 = -1;
        DataSpec dataSpec2;
        // The first part runs from the start up to the split: with split 100 and a request at 40
        // for 30 bytes, the first spec covers 40 to 69, min(30, 60) bytes.
        if (j3 < j2) {
            long j5 = j2 - j3;
            dataSpec2 = new DataSpec(uri, j3, j != -1 ? Math.min(j, j5) : j5);
        } else {
            dataSpec2 = null;
        }
        DataSpec dataSpec3;
        // A second part is needed when the length is unbounded (-1) or the range crosses the
        // split: at 80 for 50 bytes it starts at 100 for min(50, 130 - 100) = 30 bytes.
        if (j == -1 || j3 + j > j2) {
            dataSpec3 = new DataSpec(uri, Math.max(j2, j3), j != -1 ? Math.min(j, (j3 + j) - j2) : -1);
        } else {
            dataSpec3 = null;
        }
        long open = dataSpec2 != null ? ((BaseDataSource) this.firstSource).open(dataSpec2) : 0;
        long open2 = dataSpec3 != null ? ((DataSource) this.secondSource).open(dataSpec3) : 0;
        this.position = j3;
        // If either opened part reports -1 the total is unknown; a part that is not opened counts
        // as 0.
        if (!(open == -1 || open2 == -1)) {
            j4 = open + open2;
        }
        return j4;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        long j = this.position;
        long j2 = this.splitPosition;
        int i3 = 0;
        if (j < j2) {
            // Capped at the bytes left before the split; when this read lands exactly on it, the
            // same call goes on into the second source.
            i3 = ((BaseDataSource) this.firstSource).read(bArr, i, (int) Math.min(i2, j2 - j));
            j = this.position + i3;
            this.position = j;
        }
        if (j >= j2) {
            int read = ((DataSource) this.secondSource).read(bArr, i + i3, i2 - i3);
            if (read == -1) {
                // At the end of the second source, bytes already read from the first are returned
                // rather than dropped.
                return i3 > 0 ? i3 : -1;
            }
            i3 += read;
            this.position += read;
        }
        return i3;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 1: {
                String origin = (String) this.secondSource;
                String params = ((Bundle) this.uri).toString();
                String name = (String) this.firstSource;
                // Capacity adds the 7, 6 and 8 characters of the three labels, 21 in all.
                StringBuilder sb = new StringBuilder(String.valueOf(origin).length() + 13 + String.valueOf(name).length() + 8 + params.length());
                sb.append("origin=");
                sb.append(origin);
                sb.append(",name=");
                sb.append(name);
                sb.append(",params=");
                sb.append(params);
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
}
