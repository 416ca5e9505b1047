/*
 * kotlinx.serialization serializer for RemoteConfigHintInformation with three elements: two
 * integer counters and a string qualifier. A single descriptor, built once in the static block, is
 * shared by deserialize, serialize and getDescriptor. Decoding reads elements in whatever order
 * the decoder reports them and records which were seen in a bit mask. Encoding hands field writing
 * to writeSelf on the model class.
 */
package unnamed;

import com.galtevia.service.RemoteConfigHintInformation;

public final class RemoteConfigHintInformationSerializer implements GeneratedSerializer {
  public static final RemoteConfigHintInformationSerializer INSTANCE;
  private static final SerialDescriptor descriptor;

  static {
    RemoteConfigHintInformationSerializer instance = new RemoteConfigHintInformationSerializer();
    INSTANCE = instance;
    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.service.RemoteConfigHintInformation", instance, 3);
    // The false flag marks each element as not optional.
    serialDescriptor.addElement("invocationCount", false);
    serialDescriptor.addElement("redisplayCount", false);
    serialDescriptor.addElement("qualifier", false);
    descriptor = (SerialDescriptor)serialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    IntSerializer intSerializer = IntSerializer.INSTANCE;
    return new KSerializer[]{
      AppUtils.ensureImmutable(intSerializer),
      AppUtils.ensureImmutable(intSerializer),
      AppUtils.ensureImmutable(StringSerializer.INSTANCE)
    };
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
    // Bit 1 marks invocationCount, 2 marks redisplayCount and 4 marks qualifier; input holding
    // only qualifier and invocationCount yields 5, which is passed to the constructor.
    int seenFields = 0;
    boolean reading = true;
    Integer invocationCount = null;
    Integer redisplayCount = null;
    String qualifier = null;

    while(reading) {
      // An index of -1 means the decoder has no more elements and ends the loop; any index other
      // than 0, 1 or 2 throws UnknownFieldException.
      int index = composite.decodeElementIndex(serialDescriptor);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              throw new UnknownFieldException(index);
            }

            // Elements are decoded as nullable, so an explicit null leaves the field null while
            // its bit is still set.
            qualifier = (String)composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, qualifier);
            seenFields |= 4;
          } else {
            redisplayCount = (Integer)composite.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, redisplayCount);
            seenFields |= 2;
          }
        } else {
          invocationCount = (Integer)composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, invocationCount);
          seenFields |= 1;
        }
      } else {
        reading = false;
      }
    }

    composite.endStructure(serialDescriptor);
    return new RemoteConfigHintInformation(seenFields, invocationCount, redisplayCount, qualifier);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object value) {
    RemoteConfigHintInformation information = (RemoteConfigHintInformation)value;
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
    RemoteConfigHintInformation.writeSelf(information, composite, serialDescriptor);
    composite.endStructure(serialDescriptor);
  }
}
