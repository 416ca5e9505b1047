package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the shaded protobuf runtime's coded output as the group writer uses it: writes tags
 * (field number and wire type as a varint) and carries the writer wrapper that schemas write to.
 */
public final class GroupWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public Object wrapper;

    public void writeTag(int fieldNumber, int wireType) {
        int value = fieldNumber << 3 | wireType;
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
