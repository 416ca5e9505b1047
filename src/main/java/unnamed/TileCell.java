package unnamed;

/** One cell of the symbol grid of a map tile: its map position, its screen position and whether it is an alternate cell. */
public final class TileCell {
    public final double mapX;
    public final double mapY;
    public final float screenX;
    public final float screenY;
    public final boolean alternate;

    public TileCell(double mapX, double mapY, float screenX, float screenY, boolean alternate) {
        this.mapX = mapX;
        this.mapY = mapY;
        this.screenX = screenX;
        this.screenY = screenY;
        this.alternate = alternate;
    }
}
