package unnamed;

import com.android.billingclient.api.BillingClient;

/**
 * The store's billing connection as the premium screen's product query reads it (TaggedTask kind 6):
 * whether the billing client is connected, and the client (null before one was made).
 */
public final class BillingConnection {
    public final boolean connected;
    public final BillingClient client;

    public BillingConnection(boolean connected, BillingClient client) {
        this.connected = connected;
        this.client = client;
    }
}
