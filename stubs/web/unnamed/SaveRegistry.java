/* Stand-in for Compose's SaveableStateRegistry (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface SaveRegistry {
    boolean canBeSaved(Object value);
}
