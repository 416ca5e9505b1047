package unnamed;

/**
 * Stand-in for Compose UI's CanvasDrawScope (androidx.compose.ui.graphics.drawscope): a draw scope
 * and the parameters it draws with ({@link #a}); its draw context (PolyHolder kind 7) reads and sets
 * them. Compose is not in the build.
 */
public class mz {
    public final lz a = new lz();
}
