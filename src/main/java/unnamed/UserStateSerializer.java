/*
 * Converts UserState to and from kotlinx.serialization's structured form as three elements: a
 * UserId and two booleans. Decoding takes elements in whatever order the decoder yields, sets one
 * mask bit per element seen and hands mask and values to UserState's constructor; encoding wraps
 * UserState.write in a begin/end structure pair.
 */
package unnamed;

import com.galtevia.data.user.UserId;
import com.galtevia.data.user.UserState;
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
 * Serializer of UserState, in the form the serialization plugin gives it: one element per field, and
 * a bit per element in the mask handed to the decoding constructor, which checks the required ones.
 */
public final class UserStateSerializer implements GeneratedSerializer<UserState> {
    public static final UserStateSerializer INSTANCE = new UserStateSerializer();
    /**
     * Filled in the static block, which runs after INSTANCE is set, because the descriptor needs
     * the serializer instance.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galtevia.data.user.UserState", INSTANCE, 3);
        // Element order here fixes the indices 0 to 2 used by childSerializers and the decode
        // switch.
        serialDescriptor.addElement("userId", false);
        serialDescriptor.addElement("isLoggedIn", false);
        serialDescriptor.addElement("isAnonymous", false);
        descriptor = serialDescriptor;
    }

    private UserStateSerializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Order must match the descriptor's elements.
        return new KSerializer[]{UserIdSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
    public UserState deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These starting values remain for any field the input omits; the mask tells the
        // constructor which were read.
        UserId f0 = null;
        boolean f1 = false;
        boolean f2 = false;
        int mask = 0;
        while (true) {
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            }
            switch (index) {
                case 0:
                    f0 = (UserId) input.decodeSerializableElement(serialDescriptor, 0, UserIdSerializer.INSTANCE, f0);
                    // Bits 1, 2 and 4 mark elements 0, 1 and 2: input holding only userId and
                    // isAnonymous gives mask 1 | 4 = 5.
                    mask |= 1;
                    break;
                case 1:
                    f1 = input.decodeBooleanElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    f2 = input.decodeBooleanElement(serialDescriptor, 2);
                    mask |= 4;
                    break;
                default:
                    // Any other index is an element the descriptor lacks.
                    throw new UnknownFieldException(index);
            }
        }
        // Runs only after DECODE_DONE, closing the structure opened above before the result is
        // built.
        input.endStructure(serialDescriptor);
        return new UserState(mask, f0, f1, f2);
    }

    @Override
    public void serialize(Encoder encoder, UserState value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        UserState.write(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
