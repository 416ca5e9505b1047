/* Stand-in for the factory of a composed modifier (Modifier.composed) (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface ModifierFactory {
    Object create(UiModifier modifier, ComposeScope composer, int changed);
}
