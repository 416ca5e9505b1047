package unnamed;

import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.data.entitlement.PlayStoreEntitlements;

import io.reactivex.rxjava3.core.Single;

/**
 * The app's store of the user's Play Store entitlements as a sign-in syncs them with the backend
 * (TypedAdapter's sign-in step): the entitlements cached this session and those stored before
 * (each empty until set), and their sync through the billing's {@link EntitlementRepository}
 * once one is attached. Without one, a sync fails as an unexpected error, so nothing is granted.
 */
public final class SessionRepository {
    public static final SessionRepository INSTANCE = new SessionRepository();

    public final MapMarkerDisplay cachedEntitlements = new MapMarkerDisplay();
    public final MapMarkerDisplay storedEntitlements = new MapMarkerDisplay();
    public volatile EntitlementRepository entitlements;

    public Single sync(PlayStoreEntitlements playStoreEntitlements, boolean refresh) {
        EntitlementRepository repository = entitlements;
        if (repository == null) {
            return Single.just(new EntitlementSyncResult(false, new GalteviaUnexpectedErrorException(null, null), null, null));
        }
        return repository.syncEntitlements(playStoreEntitlements, refresh);
    }
}
