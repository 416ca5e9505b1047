package unnamed;

/**
 * Hands out the holder kept for a key.
 */
public interface ExtrasProvider {
    BitmapPoolHolder getCachedExtras(int key);
}
