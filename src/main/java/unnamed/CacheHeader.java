/*
 * Holds four header fields and stores them in a file as two big-endian ints followed by two
 * big-endian longs, 24 bytes in all, through file streams wrapped by Sentry's file instrumentation
 * factories. read expects exactly that order, so write and read must change together. equals and
 * hashCode both use all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

public final class CacheHeader {
    public final int version;
    public final int flags;
    public final long timestamp;
    public final long expiry;

    public CacheHeader(int version, int flags, long timestamp, long expiry) {
        this.version = version;
        this.flags = flags;
        this.timestamp = timestamp;
        this.expiry = expiry;
    }

    public final void write(File file) throws IOException {
        // The existing file is deleted before writing and the result of delete is ignored; opening
        // the FileOutputStream would also start from an empty file.
        file.delete();
        try (DataOutputStream dataOutputStream =
                     new DataOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(file), file))) {
            // The order of these four writes is the file layout: version, flags, timestamp,
            // expiry.
            dataOutputStream.writeInt(version);
            dataOutputStream.writeInt(flags);
            dataOutputStream.writeLong(timestamp);
            dataOutputStream.writeLong(expiry);
        }
    }

    public static CacheHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream =
                     new DataInputStream(SentryFileInputStream.Factory.create(new FileInputStream(file), file))) {
            // Java evaluates the arguments left to right, so the reads follow write's order; a
            // file shorter than 24 bytes makes readInt or readLong throw EOFException.
            return new CacheHeader(dataInputStream.readInt(), dataInputStream.readInt(),
                    dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof CacheHeader)) {
            return false;
        }
        CacheHeader that = (CacheHeader) object;
        return this.flags == that.flags && this.timestamp == that.timestamp
                && this.version == that.version && this.expiry == that.expiry;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers get equal hash codes.
        return Objects.hash(flags, timestamp, version, expiry);
    }
}
