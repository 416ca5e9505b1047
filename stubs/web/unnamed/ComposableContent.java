/* Stand-in for a composable lambda taking the composer implementation (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface ComposableContent {
    void render(ComposeScopeImpl composer, int changed);
}
