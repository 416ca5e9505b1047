package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The main activity in the purchase-success flow (TaggedDispatcher tag 2): it opens another
 * activity with extras, and reads the pending success from {@link #purchaseSuccessService}.
 */
public final class PurchaseSuccessHost {
    public final Activity activity;
    public PurchaseSuccessService purchaseSuccessService;

    public PurchaseSuccessHost(Activity activity, PurchaseSuccessService purchaseSuccessService) {
        this.activity = activity;
        this.purchaseSuccessService = purchaseSuccessService;
    }

    /** Starts cls with extras (none when null). */
    public void launchActivity(Class cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
