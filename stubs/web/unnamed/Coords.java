package unnamed;

/** Stands in for Compose's LayoutCoordinates: its size and the mapping of local positions to the root (packed floats). */
public interface Coords {
    long size();

    long localToRoot(long position);
}
