/*
 * Turns a PlayStoreEntitlement into five named elements and reads it back: productId,
 * purchaseToken, expiry, purchaseTime and galteviaProduct. A single shared instance holds the
 * descriptor, which fixes each element's index. deserialize and childSerializers must both follow
 * those indices. deserialize records each element it reads as one bit in a mask and passes the
 * mask to the entitlement's decoding constructor. serialize leaves the writing of the fields to
 * the entitlement class itself.
 */
package unnamed;

import com.galtevia.data.GalteviaProduct;
import com.galtevia.data.entitlement.PlayStoreEntitlement;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of PlayStoreEntitlement, in the form the serialization plugin gives it: one element per field, and
 * a bit per element in the mask handed to the decoding constructor, which checks the required ones.
 */
public final class PlayStoreEntitlementSerializer implements GeneratedSerializer<PlayStoreEntitlement> {
    public static final PlayStoreEntitlementSerializer INSTANCE = new PlayStoreEntitlementSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element indices 0 to 4 come from the order of the addElement calls below.
        // deserialize's switch cases and the childSerializers array depend on this order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.data.entitlement.PlayStoreEntitlement", INSTANCE, 5);
        serialDescriptor.addElement("productId", false);
        serialDescriptor.addElement("purchaseToken", false);
        serialDescriptor.addElement("expiry", false);
        // purchaseTime is the only element marked optional; the other four are required.
        serialDescriptor.addElement("purchaseTime", true);
        serialDescriptor.addElement("galteviaProduct", false);
        descriptor = serialDescriptor;
    }

    private PlayStoreEntitlementSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The serializers follow element order. expiry is a nullable Long, while purchaseTime is a
        // plain long. galteviaProduct uses slot 4 of the entitlement class's own child serializer
        // table, wrapped to accept null.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) PlayStoreEntitlement.getChildSerializers()[4].getValue())};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // PlayStoreEntitlement takes no type parameters, so this array is empty.
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public PlayStoreEntitlement deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String f0 = null;
        String f1 = null;
        Long f2 = null;
        // If the input has no purchaseTime, this 0 reaches the constructor with mask bit 8 unset.
        long f3 = 0L;
        GalteviaProduct f4 = null;
        // Bit n is set when element n is read. For example, reading every element except
        // purchaseTime gives 1|2|4|16 = 23.
        int mask = 0;
        while (true) {
            // The format may return elements in any order. The loop reads until DECODE_DONE, and
            // each case overwrites its local variable.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    f0 = input.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    f1 = input.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    f2 = (Long) input.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, f2);
                    mask |= 4;
                    break;
                case 3:
                    f3 = input.decodeLongElement(serialDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    f4 = (GalteviaProduct) input.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) PlayStoreEntitlement.getChildSerializers()[4].getValue(), f4);
                    mask |= 16;
                    break;
                default:
                    // An index outside 0 to 4 stops decoding with an error instead of being
                    // skipped.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // The constructor receives the mask so it can tell a missing field from a decoded default.
        return new PlayStoreEntitlement(mask, f0, f1, f2, f3, f4);
    }

    @Override
    public void serialize(Encoder encoder, PlayStoreEntitlement value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        PlayStoreEntitlement.write$Self(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
