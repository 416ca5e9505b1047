package unnamed;

/** Holds the image a border draw uses, set once the image is drawn. */
public final class ImageRef {
    public Object value;
}
