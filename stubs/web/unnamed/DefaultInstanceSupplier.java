package unnamed;

/** Stand-in for a proto DataStore serializer's default value (the message's default instance). */
public interface DefaultInstanceSupplier {
    Object getValue2();
}
