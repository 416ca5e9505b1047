package unnamed;

/** The border draw of a path outline: the bitmap (in imageRef) drawn at the outline's bounds, tinted. */
public final class ImageBorderDraw {
    public final Bounds bounds;
    public final ImageRef imageRef;
    public final long imageSize;
    public final TintFilter tint;

    public ImageBorderDraw(Bounds bounds, ImageRef imageRef, long imageSize, TintFilter tint) {
        this.bounds = bounds;
        this.imageRef = imageRef;
        this.imageSize = imageSize;
        this.tint = tint;
    }
}
