/* Stand-in for a registry of keys used once each (navigationevent's key registry): registered keys and keys still pending. */
package unnamed;

public final class KeyRegistry {
    public final ObjectMap map = new ObjectMap();
    public final java.util.Set<Object> pending = new java.util.LinkedHashSet<>();
}
