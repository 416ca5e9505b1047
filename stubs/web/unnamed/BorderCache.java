package unnamed;

/** Stands in for Compose's BorderCache: the path, bitmap, canvas and draw scope a border reuses between draws. */
public final class BorderCache {
    public PathHandle path;
    public ImageBitmapHandle image;
    public CanvasHandle canvas;
    public OffscreenDrawScope drawScope;
}
