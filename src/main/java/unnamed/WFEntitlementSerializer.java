/*
 * kotlinx.serialization serializer for an entitlement with two elements: index 0 is a string and
 * index 1 is the isActive boolean, and both are declared required. deserialize accepts elements in
 * whatever order the decoder reports them, noting which ones it has seen in a bit mask passed to
 * the entity's constructor. serialize leaves the element writing to the entity's write$Self.
 */
package unnamed;

import com.galtevia.data.entitlement.WFEntitlement;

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
import kotlinx.serialization.internal.StringSerializer;

public final class WFEntitlementSerializer implements GeneratedSerializer {
    public static final WFEntitlementSerializer INSTANCE = new WFEntitlementSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Refers to INSTANCE, which is already set here because static fields and blocks run in
        // textual order. The order of the addElement calls fixes the element indices.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.galtevia.data.entitlement.WFEntitlement", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("", false);
        pluginGeneratedSerialDescriptor.addElement("isActive", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor's element indices: the string serializer for 0 and
        // the boolean serializer for 1.
        return new KSerializer[]{
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String stringValue = null;
        boolean isActive = false;
        // Bit 0 marks element 0 and bit 1 marks isActive, so a payload with both gives a mask of 3
        // and one with only isActive gives 2.
        int mask = 0;
        while (reading) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements remain.
            if (index != -1) {
                if (index == 0) {
                    stringValue = beginStructure.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    isActive = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    mask |= 2;
                } else {
                    // An index beyond the two declared elements aborts decoding.
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        // Closes the structure opened by beginStructure; every begin must be paired with an end
        // for the decoder's state to stay balanced.
        beginStructure.endStructure(serialDescriptor);
        return new WFEntitlement(mask, stringValue, isActive);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WFEntitlement entitlement = (WFEntitlement) value;
        SerialDescriptor serialDescriptor = descriptor;
        // The same descriptor brackets the write, so element indices line up with those used by
        // deserialize.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        WFEntitlement.write$Self(entitlement, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }
}
