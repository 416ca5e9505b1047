/*
 * Serializes WFEntitlementError through the shared two-string serializer base, which receives the
 * serial name and the two element names; this subclass only builds the value from what was decoded
 * and writes a value back through the class's own write$Self.
 */
package unnamed;

import com.galtevia.data.entitlement.WFEntitlementError;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/** Serializer of WFEntitlementError (fields "type" and "message"), in the form the serialization plugin gives it. */
public final class WFEntitlementErrorSerializer extends StringPairSerializer<WFEntitlementError> {
    public static final WFEntitlementErrorSerializer INSTANCE = new WFEntitlementErrorSerializer();

    private WFEntitlementErrorSerializer() {
        super("com.galtevia.data.entitlement.WFEntitlementError", "type", "message");
    }

    @Override
    protected WFEntitlementError create(String first, int mask, String second) {
        // The decoding constructor takes the mask between the two strings, not after them.
        return new WFEntitlementError(first, mask, second);
    }

    @Override
    protected void write(WFEntitlementError value, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        WFEntitlementError.write$Self(value, output, serialDescriptor);
    }
}
