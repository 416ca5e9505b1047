package unnamed;

import com.galtevia.data.entitlement.PlayStoreEntitlements;

import io.reactivex.rxjava3.core.Single;

/**
 * The billing manager's entitlement side as the merged roles it builds see it (TaggedTask kind 27,
 * NotificationParams kinds 22 and 29; their builder, the left-out BillingManager, is another
 * rendering of the built billing and stays out): the holder of the store's current entitlements,
 * a refresh of the purchases, and the sync of the store's entitlements with the backend.
 */
public interface EntitlementRepository {

    void setEntitlements(PlayStoreEntitlements entitlements);

    void refresh();

    Single<EntitlementSyncResult> syncEntitlements(PlayStoreEntitlements entitlements, boolean refresh);
}
