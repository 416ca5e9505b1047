package unnamed;

/** Stands in for Compose's Density: pixels per dp. */
public interface DensityProvider {
    float getDensity();
}
