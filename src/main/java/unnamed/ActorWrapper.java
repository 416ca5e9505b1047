/*
 * Holds one ItemStore, fixed at construction, as a public delegate.
 */
package unnamed;

public final class ActorWrapper {
    public final ItemStore delegate;

    public ActorWrapper(ItemStore delegate) {
        this.delegate = delegate;
    }
}
