package unnamed;

/**
 * Told when the system asks the app to trim memory (the level as in ComponentCallbacks2); drops
 * what can be rebuilt. As a MemoryTrimmable, trimMemory passes the level on.
 */
public interface MemoryTrimListener extends MemoryTrimmable {
    void onTrimMemory(int level);

    @Override
    default void trimMemory(int level) {
        onTrimMemory(level);
    }
}
