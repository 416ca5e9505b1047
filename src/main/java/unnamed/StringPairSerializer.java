/*
 * Describes a class of two string fields and converts it to and from an encoded structure. The
 * constructor builds a descriptor with two required elements, indexed 0 and 1 in the order given.
 * deserialize reads elements until the decoder reports it is done, sets one mask bit per element
 * it saw, and passes both values and the mask to the subclass's create. serialize opens the
 * structure, leaves the field writes to the subclass's write, and then closes the structure.
 */
package unnamed;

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
 * Serializer of a class of two string fields, in the form the serialization plugin gives it: one
 * element per field, and a bit per element in the mask handed to the decoding constructor, which
 * checks the required ones.
 */
public abstract class StringPairSerializer<T> implements GeneratedSerializer<T> {
    private final SerialDescriptor descriptor;

    protected StringPairSerializer(String serialName, String first, String second) {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(serialName, this, 2);
        // Passing false marks each element as not optional.
        serialDescriptor.addElement(first, false);
        serialDescriptor.addElement(second, false);
        descriptor = serialDescriptor;
    }

    /** The class's decoding constructor. */
    protected abstract T create(String first, int mask, String second);

    /** The class's own write of its fields. */
    protected abstract void write(T value, CompositeEncoder output, SerialDescriptor serialDescriptor);

    @Override
    public KSerializer<?>[] childSerializers() {
        // One string serializer per element, in the same index order as the descriptor.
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
    public T deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String f0 = null;
        String f1 = null;
        // Bit 1 marks element 0 and bit 2 marks element 1. If only element 1 arrives, the mask is
        // 2 and f0 stays null.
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
                    // An element index other than 0 or 1 aborts decoding before endStructure is
                    // reached.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return create(f0, mask, f1);
    }

    @Override
    public void serialize(Encoder encoder, T value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // write must emit its elements between beginStructure and endStructure.
        write(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }
}
