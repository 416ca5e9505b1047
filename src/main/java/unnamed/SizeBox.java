package unnamed;

/** A width and height in pixels, of a part of a map marker bitmap. */
public final class SizeBox {
    public final float width;
    public final float height;

    public SizeBox(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
