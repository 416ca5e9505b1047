/*
 * Counts the bytes written to it without storing them.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public long count;

    @Override
    public final void write(byte[] b, int off, int len) {
        // Bad ranges throw before count changes; the off + len < 0 test catches int overflow of
        // the sum.
        if (off < 0 || off > b.length || len < 0 ||
            off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        count += len;
    }

    @Override
    public final void write(int ignored) {
        count += 1;
    }

    @Override
    public final void write(byte[] b) {
        // Adds the full array length with no range check.
        count += b.length;
    }
}
