/*
 * Immutable tile identity by zoom, x and y, compared on all three; toString gives "zoom/x/y".
 */
package unnamed;

/** A map tile by zoom level and x, y tile index. */
public final class TileCoordinate {
    public final int zoom;
    public final int x;
    public final int y;

    public TileCoordinate(int zoom, int x, int y) {
        this.zoom = zoom;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TileCoordinate)) {
            return false;
        }
        TileCoordinate t = (TileCoordinate) other;
        return zoom == t.zoom && x == t.x && y == t.y;
    }

    @Override
    public int hashCode() {
        // Worked example: zoom 2, x 1, y 3 gives (62 + 1) * 31 + 3 = 1956; large indices simply
        // wrap on overflow.
        return (zoom * 31 + x) * 31 + y;
    }

    @Override
    public String toString() {
        return zoom + "/" + x + "/" + y;
    }
}
