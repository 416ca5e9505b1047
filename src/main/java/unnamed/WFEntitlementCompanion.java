package unnamed;

import com.galtevia.data.entitlement.WFEntitlement;

import kotlinx.serialization.KSerializer;

/** The companion of WFEntitlement: hands out its serializer. */
public final class WFEntitlementCompanion {
    public final KSerializer<WFEntitlement> serializer() {
        return WFEntitlementSerializer.INSTANCE;
    }
}
