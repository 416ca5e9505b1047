/*
 * Returns a LayoutPolicy for an arrangement and alignment during composition. The default pair
 * short-circuits to a shared constant. Any other pair is remembered in the composer's slots and
 * rebuilt only when an argument changed or nothing is stored yet.
 */
package unnamed;

public abstract class ModifierDefaults {
    public static final LayoutPolicy DEFAULT_MODIFIER;

    static {
        DEFAULT_MODIFIER = new LayoutPolicy(VerticalArrangements.DEFAULT, NorteVioFunctions.unitMinusOne);
    }

    public static final LayoutPolicy rememberModifier(final VerticalArrangement arrangement, final HorizontalAlignment alignment, final Composer composer, final int n) {
        // An empty group is still started and ended for the default pair, keeping the same start
        // and end pairing as the other branch.
        if (arrangement.equals(VerticalArrangements.DEFAULT) && alignment.equals(NorteVioFunctions.unitMinusOne)) {
            final SlotComposer slots = (SlotComposer)composer;
            slots.startGroup(-1446604504);
            slots.endGroup(false);
            return ModifierDefaults.DEFAULT_MODIFIER;
        }
        final SlotComposer slots = (SlotComposer)composer;
        slots.startGroup(-1446550657);
        // Non-zero when either argument is known or found to have changed since the last composition
        final int changed = ((n & 0xE ^ 6) > 4 && slots.changed(arrangement) || (n & 0x6) == 0x4 ? 1 : 0)
                | (((n & 0x70 ^ 0x30) <= 32 || !slots.changed(alignment)) && (n & 0x30) != 32 ? 0 : 1);
        Object remembered = slots.rememberedValue();
        // A new policy is built when changed is non-zero or the slot still holds
        // SlotDefaults.EMPTY, as on the first pass; otherwise the stored object is reused as is.
        if (changed != 0 || remembered == SlotDefaults.EMPTY) {
            remembered = new LayoutPolicy(arrangement, alignment);
            slots.updateRememberedValue(remembered);
        }
        final LayoutPolicy policy = (LayoutPolicy)remembered;
        slots.endGroup(false);
        return policy;
    }
}
