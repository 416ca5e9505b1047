/*
 * Two scroll helpers for a lazy list, chosen by kind: kind 0 maps an item to its index, and any
 * other kind scrolls to a given index. Both fetch the item host from owner's anchor on each call,
 * so they always see the current item list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexScrollFunction implements Function1 {
    public final byte kind;
    public final ScrollSemantics owner;

    public IndexScrollFunction(ScrollSemantics scrollSemantics, byte b) {
        this.kind = b;
        this.owner = scrollSemantics;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i;
        switch (this.kind) {
            // Scans linearly with equals and returns the first match or -1; e.g. looking for b in
            // [a, b, b] gives 1.
            case 0:
                LazyItemHost lazyItemHost = (LazyItemHost) this.owner.anchor.invoke();
                int itemCount = lazyItemHost.getItemCount();
                int i2 = 0;
                while (true) {
                    if (i2 < itemCount) {
                        if (lazyItemHost.getItem(i2).equals(obj)) {
                            i = i2;
                            break;
                        } else {
                            i2++;
                        }
                    } else {
                        i = -1;
                        break;
                    }
                }
                return Integer.valueOf(i);
            default:
                int intValue = ((Integer) obj).intValue();
                ScrollSemantics scrollSemantics = this.owner;
                LazyItemHost lazyItemHost2 = (LazyItemHost) scrollSemantics.anchor.invoke();
                // The index must lie in [0, itemCount); with 5 items, 5 goes to
                // throwIllegalArgument. TRUE is returned as soon as the scroll coroutine is
                // launched, not when the scroll ends.
                if (intValue < 0 || intValue >= lazyItemHost2.getItemCount()) {
                    ArgumentGuard.throwIllegalArgument("Can't scroll to index " + intValue + ", it is out of bounds [0, " + lazyItemHost2.getItemCount() + ')');
                }
                CoroutineLauncher.launch(scrollSemantics.getCoroutineScope(), null, null, new ScrollToIndexAction(scrollSemantics, intValue, null), 3);
                return Boolean.TRUE;
        }
    }
}
