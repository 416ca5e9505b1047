package unnamed;

/**
 * Stand-in for Compose UI's LayoutCoordinates (androidx.compose.ui.layout), which the build does not
 * hold: the placed layout a bring-into-view request measures. Named only by MapLoadAction's kind 4.
 */
public interface LayoutCoords {
}
