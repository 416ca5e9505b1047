/*
 * Three-argument composable body. When the composer lets it run, it remembers a
 * RegistrationEffect, records the scope's state under key in the supplier's entries, and hands a
 * remembered ContentHolder to the encoder. Slots are read in a fixed order, effect first and
 * holder second, and that order must stay the same across recompositions for readSlot to return
 * the matching objects. When the group can be skipped, skipGroup runs and nothing is registered.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ComposableLambda extends ArityLambda implements TriFunction {
    public final ScopeParent parent;
    public final Object key;
    public final DelegatingSupplier supplier;
    public final StreamEncoder encoder;

    public ComposableLambda(ScopeParent parent, Object key, DelegatingSupplier supplier, StreamEncoder encoder) {
        super(3);
        this.parent = parent;
        this.key = key;
        this.supplier = supplier;
        this.encoder = encoder;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        ContentScope scope = (ContentScope) scopeArg;
        ComposeContext composer = (ComposeContext) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // If neither change bit 2 nor 4 is set, the scope is compared now. Bit 8 selects
        // checkChanged over the identity check, and the result sets 4 for changed or 2 for
        // unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? ((ComposeContextImpl) composer).checkChangedIdentity(scope) : ((ComposeContextImpl) composer).checkChanged(scope)) ? 4 : 2;
        }
        // Of bits 1, 2 and 16, running is optional only when exactly 2 and 16 are set. For
        // example, flags 18 gives false and flags 20 gives true.
        boolean shouldRender = (intValue & 19) != 18;
        ComposeContextImpl context = (ComposeContextImpl) composer;
        if (context.shouldRun(intValue & 1, shouldRender)) {
            // The non-short-circuit | makes all three comparisons run on every pass.
            boolean changed = context.checkChangedIdentity(this.parent) | context.checkChanged(this.key) | context.checkChanged(this.supplier);
            Object effect = context.readSlot();
            // The effect is rebuilt when parent, key or supplier changed, or when the slot is
            // still empty on first composition. Otherwise the stored effect is reused.
            if (changed || effect == SlotDefaults.EMPTY) {
                effect = new RegistrationEffect(this.parent, this.key, this.supplier, (byte) 0);
                context.writeSlot(effect);
            }
            TypefaceLoader.rememberLambda(scope, (Function1) effect, context);
            KeyedMap entries = this.supplier.entries;
            scope.getClass();
            // Replaces any earlier entry for the same key with the scope's current state.
            entries.put(this.key, ((ContentScopeImpl) scope).state);
            Object holder = context.readSlot();
            if (holder == SlotDefaults.EMPTY) {
                holder = new ContentHolder();
                context.writeSlot(holder);
            }
            ContentHolder contentHolder = (ContentHolder) holder;
            this.encoder.invoke(contentHolder, this.key, context, 0);
        } else {
            context.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
