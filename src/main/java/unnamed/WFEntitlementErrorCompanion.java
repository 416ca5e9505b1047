package unnamed;

import com.galtevia.data.entitlement.WFEntitlementError;

import kotlinx.serialization.KSerializer;

/** The companion of WFEntitlementError: hands out its serializer. */
public final class WFEntitlementErrorCompanion {
    public final KSerializer<WFEntitlementError> serializer() {
        return WFEntitlementErrorSerializer.INSTANCE;
    }
}
