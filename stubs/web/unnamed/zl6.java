package unnamed;

/** Stand-in for ExoPlayer's VideoSize (copy bundled in the ads SDK). */
public final class zl6 {
    public final int a;
    public final int b;

    public zl6(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
