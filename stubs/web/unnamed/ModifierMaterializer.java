/* Stand-in for Compose's materialize: builds the composed elements of a modifier (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static UiModifier materialize(ComposeScope composer, UiModifier modifier) {
        if (modifier instanceof FactoryModifier) {
            UiModifier built = (UiModifier) ((FactoryModifier) modifier).factory.create(UiModifiers.EMPTY, composer, 0);
            return materialize(composer, built);
        }
        return modifier;
    }
}
