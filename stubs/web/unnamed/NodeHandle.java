/*
 * Stand-in for the slot handle that Compose 1.8's paused precomposition gives back once applied
 * (SubcomposeLayoutState.PrecomposedSlotHandle, which Compose 1.7.5 on the class path has; 1.7.5
 * has no paused precomposition): ConfigurableHolder's PathLoader role returns it.
 */
package unnamed;

public interface NodeHandle extends androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle {
}
