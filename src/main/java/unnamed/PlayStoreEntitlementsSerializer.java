/*
 * Turns a PlayStoreEntitlements into one required element, the entitlements list, and reads it
 * back. It uses the same pattern as the single-entitlement serializer: a shared instance, a fixed
 * descriptor, a mask bit for each element read, and field writing left to the class's own
 * write$Self.
 */
package unnamed;

import com.galtevia.data.entitlement.PlayStoreEntitlements;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer of PlayStoreEntitlements, in the form the serialization plugin gives it: one element per field, and
 * a bit per element in the mask handed to the decoding constructor, which checks the required ones.
 */
public final class PlayStoreEntitlementsSerializer implements GeneratedSerializer<PlayStoreEntitlements> {
    public static final PlayStoreEntitlementsSerializer INSTANCE = new PlayStoreEntitlementsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There is one element, at index 0, and false marks it as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.data.entitlement.PlayStoreEntitlements", INSTANCE, 1);
        serialDescriptor.addElement("entitlements", false);
        descriptor = serialDescriptor;
    }

    private PlayStoreEntitlementsSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The list serializer comes from slot 0 of the entitlements class's own child serializer
        // table. The decode call below uses the same slot.
        return new KSerializer[]{(KSerializer) PlayStoreEntitlements.getChildSerializers()[0].getValue()};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public PlayStoreEntitlements deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        List f0 = null;
        // The mask stays 0 if the input has no entitlements element. The constructor then sees
        // that the required field is missing.
        int mask = 0;
        while (true) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // The list element is decoded as non-nullable. The previous value of f0 is
                    // passed in as the old value.
                    f0 = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) PlayStoreEntitlements.getChildSerializers()[0].getValue(), f0);
                    mask |= 1;
                    break;
                default:
                    // Any index other than 0 ends decoding with an error.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // The mask is 1 when the list was read and 0 when it was not.
        return new PlayStoreEntitlements(mask, f0);
    }

    @Override
    public void serialize(Encoder encoder, PlayStoreEntitlements value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // The class writes its own field between beginStructure and endStructure.
        PlayStoreEntitlements.write$Self(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
