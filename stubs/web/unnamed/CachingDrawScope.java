package unnamed;

/** Stands in for Compose's CacheDrawScope: density, the size and direction of the draw, and the draw it records. */
public class CachingDrawScope implements DensityProvider {
    public final DrawParams params;
    private final float density;

    public CachingDrawScope(DrawParams params, float density) {
        this.params = params;
        this.density = density;
    }

    @Override
    public float getDensity() {
        return density;
    }

    public CachedDraw record(Object draw) {
        return new CachedDraw(draw);
    }
}
