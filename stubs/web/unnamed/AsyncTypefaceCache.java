package unnamed;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

/**
 * Stands in for Compose text's async typeface cache: loaded typefaces in an LRU cache, failed
 * loads (null value) kept for good, both read and written under lock.
 */
public class AsyncTypefaceCache {
    /** The cache key of one font entry. */
    public static final class Key {
        public final FontEntry font;

        public Key(FontEntry font) {
            this.font = font;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).font.equals(font);
        }

        @Override
        public int hashCode() {
            return font.hashCode();
        }
    }

    /** A cached load result: the typeface, or null for a failed load. */
    public static final class Result {
        public final Object value;

        public Result(Object value) {
            this.value = value;
        }
    }

    public final CacheLock lock = new CacheLock();
    public final LruCache<Key, Result> results = new LruCache<>(16);
    public final SimpleArrayMap<Key, Result> failures = new SimpleArrayMap<>();
}
