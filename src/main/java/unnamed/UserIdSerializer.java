package unnamed;

import com.galtevia.data.user.UserId;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer of UserId, in the form the serialization plugin gives it: one element per field, and
 * a bit per element in the mask handed to the decoding constructor, which checks the required ones.
 */
public final class UserIdSerializer implements GeneratedSerializer<UserId> {
    public static final UserIdSerializer INSTANCE = new UserIdSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.data.user.UserId", INSTANCE, 2);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("firebaseUid", false);
        descriptor = serialDescriptor;
    }

    private UserIdSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
    public UserId deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String f0 = null;
        String f1 = null;
        int mask = 0;
        while (true) {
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
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return new UserId(f0, mask, f1);
    }

    @Override
    public void serialize(Encoder encoder, UserId value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        UserId.write(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
