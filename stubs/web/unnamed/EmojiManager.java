package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stands in for EmojiCompat's internal state (the emoji2 library's internals are not public):
 * the load state (0 loading, 1 loaded, 2 failed, 3 not configured) and the waiting callbacks,
 * guarded by lock.
 */
public class EmojiManager {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    private static final EmojiManager INSTANCE = new EmojiManager();

    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<InitCallback> callbacks = new ArrayList<>();
    private int loadState = LOAD_STATE_DEFAULT;

    public static EmojiManager get() {
        return INSTANCE;
    }

    public int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }
}
