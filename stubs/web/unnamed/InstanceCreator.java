package unnamed;

/** Stands in for a dependency-injection provider internal: creates one instance on request. */
public interface InstanceCreator {
    Object create();
}
