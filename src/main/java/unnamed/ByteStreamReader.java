/*
 * Holds reading state for a byte stream and decodes fixed-width unsigned big-endian integers
 * through a reusable 8-byte buffer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class ByteStreamReader {

    public int remainingBytes;
    public byte pendingByte;
    public long elementValue;
    public RequestOptions currentElement;
    public final byte[] buffer = new byte[8];
    public final ArrayDeque pendingElements = new ArrayDeque<>();

    public final VarLengthReader scratch = new VarLengthReader();

    /**
     * Shifts each byte in from the left. Bytes 0x01 0x02 give (1 << 8) | 2 = 258. Masking with
     * 0xFF stops sign extension, and at most 8 bytes fit the buffer and a long.
     */
    public final long readBigEndianLong(InputSource input, int numBytes) throws IOException {
        byte[] bytes = this.buffer;
        input.readFully(bytes, 0, numBytes);

        long result = 0L;
        for (int i = 0; i < numBytes; i++) {
            int value = bytes[i] & 0xFF;
            result = (result << 8) | value;
        }
        return result;
    }

}
