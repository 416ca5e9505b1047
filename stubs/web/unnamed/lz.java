package unnamed;

/**
 * Stand-in for Compose UI's CanvasDrawScope.DrawParams (androidx.compose.ui.graphics.drawscope):
 * the density ({@link #a}), layout direction ({@link #b}), canvas ({@link #c}) and size (packed
 * width and height, {@link #d}) a draw scope draws with; Compose is not in the build.
 */
public final class lz {
    public dn0 a;
    public i22 b;
    public kz c;
    public long d;
}
