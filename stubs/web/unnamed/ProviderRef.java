package unnamed;

/** Stand-in for a provider of the ads SDK's component graph: answers its instance. */
public interface ProviderRef {
    Object instance();
}
