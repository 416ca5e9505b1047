/* Stand-in for Compose's Composer: the interface composable code is called with (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface ComposeScope {
    /** Records a node or modifier emitted by composable code. */
    void emit(Object node);
}
