/* Stand-in for Compose's ComposedModifier: an element built by a factory at composition (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class FactoryModifier implements UiModifierElement {
    public final ModifierFactory factory;

    public FactoryModifier(ModifierFactory factory) {
        this.factory = factory;
    }

    @Override
    public UiModifier then(UiModifier other) {
        return UiModifiers.chain(this, other);
    }
}
