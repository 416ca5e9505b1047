/* Stand-in for a holder of composable content (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ContentWrapper {
    public final ComposableContent content;

    public ContentWrapper(ComposableContent content) {
        this.content = content;
    }
}
