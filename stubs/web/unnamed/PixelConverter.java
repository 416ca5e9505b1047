package unnamed;

/** Stands in for Compose's Density: converts dp to pixels. */
public interface PixelConverter {
    float getDensity();

    default float toPx(float dp) {
        return dp * getDensity();
    }
}
