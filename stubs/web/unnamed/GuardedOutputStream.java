/* Stand-in for the fault-hiding stream of a library's DiskLruCache copy (see FileCache): write errors do not reach the
   writer; they are recorded in hasErrors, so the editor can abort the edit instead of committing it. */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GuardedOutputStream extends FilterOutputStream {
    public final Object editor;
    public boolean hasErrors;

    public GuardedOutputStream(Object editor, OutputStream out) {
        super(out);
        this.editor = editor;
    }

    @Override
    public void write(int b) {
        try {
            out.write(b);
        } catch (IOException e) {
            hasErrors = true;
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            hasErrors = true;
        }
    }

    @Override
    public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            hasErrors = true;
        }
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            hasErrors = true;
        }
    }
}
