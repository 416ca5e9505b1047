package unnamed;

/**
 * One stop of a map colour scale: a value in the layer's base unit, the colour drawn there, and
 * whether the legend labels it.
 */
public final class ColorStop {
    public final double value;
    public final int color;
    public final boolean visible;

    public ColorStop(double value, int color, boolean visible) {
        this.value = value;
        this.color = color;
        this.visible = visible;
    }
}
