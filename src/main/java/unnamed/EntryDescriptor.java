package unnamed;

/**
 * How the navigation entry provider makes the {@link NavEntry} of one key class (DispatchLambda
 * kind 20): the content key and metadata it derives from the key, and the content.
 */
public final class EntryDescriptor {
    public final UnaryFunction keyFactory;
    public final UnaryFunction argumentsFactory;
    public final Object metadata;

    public EntryDescriptor(UnaryFunction keyFactory, UnaryFunction argumentsFactory, Object metadata) {
        this.keyFactory = keyFactory;
        this.argumentsFactory = argumentsFactory;
        this.metadata = metadata;
    }
}
