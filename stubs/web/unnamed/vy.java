package unnamed;

/**
 * Stands in for androidx.core's CamColor (package-private in androidx.core.content.res): a color in CAM16 with its
 * CAM16-UCS coordinates, as ResourceUtils' copy of the conversion builds it.
 */
public final class vy {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jstar;
    public final float astar;
    public final float bstar;

    public vy(float hue, float chroma, float j, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }
}
