/* Stand-in for androidx.collection's empty scatter-map metadata (one sentinel group of empty slots). */
package unnamed;

public final class MapConstants {
    public static final long[] EMPTY_METADATA = {0x8080808080808080L};

    private MapConstants() {
    }
}
