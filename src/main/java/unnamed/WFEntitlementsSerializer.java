/*
 * Turns WFEntitlements to and from a format's structure of three elements: the entitlements list,
 * the offersAvailable flag and the errors list. The two lists use the serializers the class
 * exposes, and the flag uses the built-in boolean one. Decoding gathers whatever elements the
 * input holds and leaves it to the constructor to judge the mask, while encoding hands the fields
 * to write$Self between the structure's begin and end.
 */
package unnamed;

import com.galtevia.data.entitlement.WFEntitlements;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer of WFEntitlements, in the form the serialization plugin gives it: one element per field, and
 * a bit per element in the mask handed to the decoding constructor, which checks the required ones.
 */
public final class WFEntitlementsSerializer implements GeneratedSerializer<WFEntitlements> {
    /**
     * Declared before the static block because static initializers run in text order, so the
     * descriptor built there receives this instance rather than null.
     */
    public static final WFEntitlementsSerializer INSTANCE = new WFEntitlementsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.data.entitlement.WFEntitlements", INSTANCE, 3);
        // The false flag marks each element as not optional, so the descriptor reports all three
        // as required.
        serialDescriptor.addElement("entitlements", false);
        serialDescriptor.addElement("offersAvailable", false);
        serialDescriptor.addElement("errors", false);
        descriptor = serialDescriptor;
    }

    private WFEntitlementsSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // The order must match the descriptor: entries 0 and 2 are read through getValue from the
        // class's child serializer array, and entry 1 is the plain boolean serializer.
        return new KSerializer[]{(KSerializer) WFEntitlements.getChildSerializers()[0].getValue(), BooleanSerializer.INSTANCE, (KSerializer) WFEntitlements.getChildSerializers()[2].getValue()};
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
    public WFEntitlements deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These defaults stay until an element is read; mask gains one bit for each element
        // actually seen.
        List f0 = null;
        boolean f1 = false;
        List f2 = null;
        int mask = 0;
        while (true) {
            // The format decides the order, so elements may arrive in any order or be missing; the
            // loop runs until DECODE_DONE.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    // Passing the earlier f0 gives the format the value already read when this
                    // element repeats.
                    f0 = (List) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) WFEntitlements.getChildSerializers()[0].getValue(), f0);
                    mask |= 1;
                    break;
                case 1:
                    f1 = input.decodeBooleanElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    f2 = (List) input.decodeSerializableElement(serialDescriptor, 2, (KSerializer) WFEntitlements.getChildSerializers()[2].getValue(), f2);
                    // Example: input holding only entitlements and errors leaves mask at 1 | 4 = 5
                    // with bit 2 clear and f1 still false.
                    mask |= 4;
                    break;
                default:
                    // Any index outside 0..2 is an element this descriptor does not have.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return new WFEntitlements(mask, f0, f1, f2);
    }

    @Override
    public void serialize(Encoder encoder, WFEntitlements value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // write$Self runs between beginStructure and endStructure with the same descriptor, so the
        // format sees one complete structure.
        WFEntitlements.write$Self(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
