/* Stand-in for Compose's Modifier companion (the empty modifier) and CombinedModifier (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public final class UiModifiers {
    public static final UiModifier EMPTY = new UiModifier() {
        @Override
        public UiModifier then(UiModifier other) {
            return other;
        }
    };

    private UiModifiers() {
    }

    public static UiModifier chain(UiModifier outer, UiModifier inner) {
        if (inner == EMPTY) {
            return outer;
        }
        return new UiModifier() {
            @Override
            public UiModifier then(UiModifier other) {
                return chain(this, other);
            }

            @Override
            public String toString() {
                return "[" + outer + ", " + inner + "]";
            }
        };
    }
}
