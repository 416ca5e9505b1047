package unnamed;

/** Stands in for Compose's DrawResult: the draw recorded for a cache (its draw callback object). */
public final class CachedDraw {
    public final Object draw;

    public CachedDraw(Object draw) {
        this.draw = draw;
    }
}
