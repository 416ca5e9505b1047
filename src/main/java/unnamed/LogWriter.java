/*
 * A Writer that sends text to Log.d under the tag "FragmentManager", one log call per line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    public final void flushBuffer() {
        if (this.buffer.length() > 0) {
            Log.d("FragmentManager", this.buffer.toString());
            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override
    public final void write(char[] cbuf, int off, int len) {
        // A newline ends the line and is not logged itself. Empty lines are dropped because
        // flushBuffer skips an empty buffer, and text after the last newline waits for flush or
        // close.
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
