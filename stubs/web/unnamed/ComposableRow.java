/* Stand-in for a composable function object (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface ComposableRow {
    void render(ComposeScope composer, int changed);
}
