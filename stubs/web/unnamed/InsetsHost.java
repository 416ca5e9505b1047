package unnamed;

/**
 * Stands in for the insets side of Compose's AndroidComposeView (its window-insets listener for the
 * insets rulers, which Compose 1.7.5 does not have; javac cannot read that class file here either):
 * the view that hosts a composition and keeps its current insets and display cutouts.
 */
public interface InsetsHost {
    InsetsListener getInsetsListener();
}
