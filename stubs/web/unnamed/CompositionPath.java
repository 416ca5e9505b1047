package unnamed;

/** Stand-in for Compose's source path of an object in the composition (compose is not in the build): the group path and the owner. */
public final class CompositionPath {
    public final java.util.List path;
    public final Object owner;

    public CompositionPath(java.util.List path, Object owner) {
        this.path = path;
        this.owner = owner;
    }
}
