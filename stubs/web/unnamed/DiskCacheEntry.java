/* Stand-in for the entry of a library's DiskLruCache copy (see FileCache): its key, whether a complete value set has
   been written (readable), the editor working on it, and its files: key.i when clean, key.i.tmp while edited. */
package unnamed;

import java.io.File;

public class DiskCacheEntry {
    public final FileCache cache;
    public final String key;
    public boolean readable;
    public Object currentEditor;

    public DiskCacheEntry(FileCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    public File getCleanFile(int index) {
        return new File(cache.directory, key + "." + index);
    }

    /** The file an edit writes value index to. */
    public File getTargetFile(int index) {
        return new File(cache.directory, key + "." + index + ".tmp");
    }
}
