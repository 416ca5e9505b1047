package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/** Stands in for Room's exclusive lock of one database path: a lock per path for threads, and a file lock across processes when asked for. */
public class DatabaseLock {
    private static final Map<String, ReentrantLock> THREAD_LOCKS = new HashMap<>();

    public final ReentrantLock threadLock;
    public final FileLock fileLock;

    public DatabaseLock(String path, boolean processLock) {
        synchronized (THREAD_LOCKS) {
            ReentrantLock lock = THREAD_LOCKS.get(path);
            if (lock == null) {
                lock = new ReentrantLock();
                THREAD_LOCKS.put(path, lock);
            }
            this.threadLock = lock;
        }
        this.fileLock = processLock ? new FileLock(path) : null;
    }
}
