package unnamed;

import com.galtevia.data.entitlement.WFEntitlements;

import kotlinx.serialization.KSerializer;

/** The companion of WFEntitlements: hands out its serializer. */
public final class WFEntitlementsCompanion {
    public final KSerializer<WFEntitlements> serializer() {
        return WFEntitlementsSerializer.INSTANCE;
    }
}
