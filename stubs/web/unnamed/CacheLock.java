package unnamed;

/** Stands in for Compose's SynchronizedObject: the monitor a cache is locked with. */
public final class CacheLock {
}
