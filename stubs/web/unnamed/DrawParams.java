package unnamed;

/** Stands in for Compose's CanvasDrawScope.DrawParams: density, layout direction, canvas and size of a draw. */
public class DrawParams {
    public DensityProvider density;
    public Object layoutDirection;
    public CanvasTarget canvas;
    public long size;

    public long size() {
        return size;
    }

    public Object getLayoutDirection() {
        return layoutDirection;
    }
}
