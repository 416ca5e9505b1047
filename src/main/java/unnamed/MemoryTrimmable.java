package unnamed;

/**
 * A cache of the map's marker images (pins, labels, icons, overlays) that drops what it holds when
 * the system runs low on memory; {@code level} is the level of ComponentCallbacks2.onTrimMemory.
 */
public interface MemoryTrimmable {
    void trimMemory(int level);
}
