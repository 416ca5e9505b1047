package unnamed;

/** A resource that is closed once it is no longer needed. */
public interface ClosableResource {
    void close();
}
