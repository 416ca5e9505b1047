package unnamed;

/** How a map tile is drawn: its density and whether it belongs to a dark map style. */
public class TileStyle {
    public final float density;
    public final boolean dark;

    public TileStyle(float density, boolean dark) {
        this.density = density;
        this.dark = dark;
    }
}
