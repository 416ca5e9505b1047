package unnamed;

import com.galtevia.data.entitlement.PlayStoreEntitlement;

import kotlinx.serialization.KSerializer;

/** The companion of PlayStoreEntitlement: hands out its serializer. */
public final class PlayStoreEntitlementCompanion {
    public final KSerializer<PlayStoreEntitlement> serializer() {
        return PlayStoreEntitlementSerializer.INSTANCE;
    }
}
