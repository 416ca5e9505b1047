/*
 * Immutable attachment part made of a MIME type, a file name, a description and raw bytes, with
 * value equality over all four.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class MimePart extends NamedPart {

    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;

    public MimePart(String mimeType, String filename, String description, byte[] data) {
        super("");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj == null || MimePart.class != obj.getClass()) { return false; }
        MimePart other = (MimePart) obj;
        // mimeType may be null, but filename and description are dereferenced and must be
        // non-null. data is compared by content, so two distinct arrays with the same bytes are
        // equal.
        return Objects.equals(mimeType, other.mimeType) && filename.equals(other.filename) &&
                description.equals(other.description) && Arrays.equals(data, other.data);
    }

    @Override
    public final int hashCode() {
        // Follows the same fields and null handling as equals, so equal parts hash alike, with
        // data hashed by content.
        int result = 17;
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + filename.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }

    @Override
    public final String toString() {
        // Starts with the inherited name and leaves the byte data out, so large payloads never
        // reach the string.
        return name + ": mimeType=" + mimeType + ", filename=" + filename + ", description=" + description;
    }
}
