package unnamed;

/** Stand-in for the FlatBuffers Table of emoji2's bundled flatbuffer copy (androidx.text.emoji.flatbuffer.Table): a table position in a byte buffer and its vtable lookup. */
public class FlatTable {
    public java.nio.ByteBuffer byteBuffer;
    public int tablePosition;

    /** The offset of field vtableOffset in this table, or 0 when it is absent. */
    public int fieldOffset(int vtableOffset) {
        int vtable = tablePosition - byteBuffer.getInt(tablePosition);
        return vtableOffset < byteBuffer.getShort(vtable) ? byteBuffer.getShort(vtable + vtableOffset) : 0;
    }
}
