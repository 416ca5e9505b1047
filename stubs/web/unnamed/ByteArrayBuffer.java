/* Stand-in for the byte buffer (ExoPlayer's ParsableByteArray) of the ExoPlayer copy inside the ads SDK: its data,
   read position and limit. */
package unnamed;

public final class ByteArrayBuffer {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayBuffer() {
        this.data = new byte[0];
    }

    public ByteArrayBuffer(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    /** Makes the buffer hold size bytes from position 0, growing the array when it is too small. */
    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        position = 0;
        limit = size;
    }

    public void reset(byte[] bytes, int size) {
        data = bytes;
        position = 0;
        limit = size;
    }
}
