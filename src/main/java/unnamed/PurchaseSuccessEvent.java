package unnamed;

import android.os.Bundle;

/**
 * What the main activity does with a purchase success (TaggedDispatcher tag 2): open the billing
 * screen with the given extras, or, when it does not show billing, only clear the pending success.
 */
public final class PurchaseSuccessEvent {
    private final boolean showsBilling;
    private final Bundle extras;

    public PurchaseSuccessEvent(boolean showsBilling, Bundle extras) {
        this.showsBilling = showsBilling;
        this.extras = extras;
    }

    public boolean showsBilling() {
        return showsBilling;
    }

    public Bundle getExtras() {
        return extras;
    }
}
