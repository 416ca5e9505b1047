/* Stand-in for an entry of a Compose scope map: its registry and whether its recorded reads are still valid. */
package unnamed;

public final class ScopeEntry {
    public final ScopeRegistry registry;
    public boolean valid = true;

    public ScopeEntry(ScopeRegistry registry) {
        this.registry = registry;
    }
}
