package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * An offset layout's placement (SwitchedFunction kind 24, Compose's offset modifier): the offset
 * {@link #from} (x) and {@link #to} (y) in dp, mirrored for right-to-left layouts when
 * {@link #inverted}, turned into pixels with the layout's density.
 */
public final class SeriesStyle {
    public final float from;
    public final float to;
    public final boolean inverted;
    public final Density density;

    public SeriesStyle(float from, float to, boolean inverted, Density density) {
        this.from = from;
        this.to = to;
        this.inverted = inverted;
        this.density = density;
    }

    /** The dp value in whole pixels. */
    public int toPixels(float dp) {
        return Math.round(dp * density.getDensity());
    }
}
