/* Stand-in for Compose's SaverScope: the registry that says what can be saved (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class SaveScope {
    public final SaveRegistry registry;

    public SaveScope(SaveRegistry registry) {
        this.registry = registry;
    }
}
