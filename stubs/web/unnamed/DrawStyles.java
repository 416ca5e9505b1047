package unnamed;

/** Stands in for Compose's Fill draw style. */
public final class DrawStyles {
    public static final DrawStyle FILL = new DrawStyle();

    private DrawStyles() {
    }
}
