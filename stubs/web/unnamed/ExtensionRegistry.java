/* Stand-in for protobuf-lite's ExtensionRegistryLite of a shaded protobuf-lite copy: the extensions a parse may read. The copies
   in the app register none, so every registry is empty. */
package unnamed;

public final class ExtensionRegistry {
    /** The registry parseFrom uses when the caller gives none. */
    public static final ExtensionRegistry DEFAULT = new ExtensionRegistry();
    /** The registry that holds no extensions. */
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
    /** The registry shared by the generated parsers. */
    public static final ExtensionRegistry SHARED = DEFAULT;

    private ExtensionRegistry() {
    }
}
