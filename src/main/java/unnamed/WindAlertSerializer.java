/*
 * Serializes and deserializes WindAlert with kotlinx.serialization, which describes it as five
 * required elements: spotId, alertConfigId, source, firstMatch and validUntil. Deserializing reads
 * elements in the order the decoder reports them and records which indices arrived in a bitmask.
 * That mask is then passed with the values to WindAlert's constructor. Serializing wraps
 * WindAlert.writeSelf between beginStructure and endStructure.
 */
package unnamed;

import com.galtevia.data.WindAlert;

public final class WindAlertSerializer implements GeneratedSerializer {
    public static final WindAlertSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        WindAlertSerializer serializer = new WindAlertSerializer();
        INSTANCE = serializer;
        // The descriptor is built once when the class loads. Each false flag marks an element as
        // not optional, and the order of the calls fixes the indices 0 to 4 used below.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.galtevia.data.WindAlert", serializer, 5);
        builder.addElement("spotId", false);
        builder.addElement("alertConfigId", false);
        builder.addElement("source", false);
        builder.addElement("firstMatch", false);
        builder.addElement("validUntil", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The source serializer is taken from WindAlert's child serializer table at index 2, and
        // the others are primitive serializers. This order must match the descriptor.
        KSerializerArray[] kSerializerArray = WindAlert.getChildSerializers();
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) kSerializerArray[2].getValue(), LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializerArray[] kSerializerArray = WindAlert.getChildSerializers();
        String spotId = null;
        ForecastModel forecastModel = null;
        long firstMatch = 0;
        long validUntil = 0;
        // Each decoded element sets bit 1<<index. For example, if only spotId and validUntil
        // arrive, seen is 1|16 = 17.
        int seen = 0;
        boolean reading = true;
        int alertConfigId = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // The decoder returns -1 when there are no more elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                spotId = composite.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                alertConfigId = composite.decodeIntElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                forecastModel = (ForecastModel) composite.o(serialDescriptor, 2, (KSerializer) kSerializerArray[2].getValue(), forecastModel);
                seen |= 4;
            } else if (index == 3) {
                firstMatch = composite.decodeLongElement(serialDescriptor, 3);
                seen |= 8;
            } else {
                if (index != 4) {
                    // An index outside 0 to 4 stops decoding with UnknownFieldException, and
                    // endStructure is then never reached.
                    throw new UnknownFieldException(index);
                }
                validUntil = composite.decodeLongElement(serialDescriptor, 4);
                seen |= 16;
            }
        }
        composite.endStructure(serialDescriptor);
        return new WindAlert(seen, spotId, alertConfigId, forecastModel, firstMatch, validUntil);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        WindAlert windAlert = (WindAlert) value;
        // getClass() throws on a null value before any encoding starts.
        windAlert.getClass();
        SerialDescriptor desc = descriptor;

        CompositeEncoder composite = encoder.beginStructure(desc);

        WindAlert.writeSelf(windAlert, composite, desc);
        composite.endStructure(desc);
    }
}
