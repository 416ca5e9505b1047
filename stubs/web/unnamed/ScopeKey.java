/* Stand-in for the key of a Compose scope map entry (the scope a value is read in). */
package unnamed;

public final class ScopeKey {
    public final Object scope;

    public ScopeKey(Object scope) {
        this.scope = scope;
    }
}
