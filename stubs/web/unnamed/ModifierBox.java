/* Stand-in for Compose's Box with only a modifier (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class ModifierBox {
    private ModifierBox() {
    }

    /** Emits a box node carrying the modifier. */
    public static void show(UiModifier modifier, ComposeScope composer, int changed) {
        composer.emit(modifier);
    }
}
