/* Stand-in for a library's copy of DiskLruCache (the disk cache libraries embed): its directory, the number of values
   per entry, the stream that swallows writes when a file cannot be opened, and the end of an edit (MultiStateHolder
   kind 1 is the copy's editor). A successful edit turns each value's temporary file into its clean file; an aborted
   one deletes the temporary files. */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class FileCache {
    public static final OutputStream DISCARD_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    public final File directory;
    public final int valueCount;

    public FileCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public synchronized void completeEditing(MultiStateHolder editor, boolean success) throws IOException {
        DiskCacheEntry entry = (DiskCacheEntry) editor.first;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < valueCount; i++) {
            File dirty = entry.getTargetFile(i);
            if (success) {
                if (dirty.exists()) {
                    File clean = entry.getCleanFile(i);
                    if (clean.exists() && !clean.delete()) {
                        throw new IOException("Cannot replace " + clean);
                    }
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("Cannot rename " + dirty + " to " + clean);
                    }
                }
            } else if (dirty.exists() && !dirty.delete()) {
                throw new IOException("Cannot delete " + dirty);
            }
        }
        if (success) {
            entry.readable = true;
        }
        entry.currentEditor = null;
    }
}
