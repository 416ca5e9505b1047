package unnamed;

/** Stands in for Compose's ImageBitmapConfig (0 ARGB_8888, 1 ALPHA_8). */
public final class ImageConfig {
    public final int value;

    public ImageConfig(int value) {
        this.value = value;
    }
}
