package unnamed;

/**
 * Stand-in for Compose UI's Canvas (androidx.compose.ui.graphics.Canvas), the surface a draw scope
 * draws on; Compose is not in the build.
 */
public interface kz {
}
