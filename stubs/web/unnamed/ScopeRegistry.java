/* Stand-in for the owner of a lazily created Compose scope map. */
package unnamed;

public final class ScopeRegistry {
    public ObjectMap scopes;
}
