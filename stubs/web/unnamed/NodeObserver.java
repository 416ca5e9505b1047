package unnamed;

/** Stand-in for Compose's modifier node observer (compose is not in the build). */
public interface NodeObserver {
    void handle(ModifierNode node);
}
