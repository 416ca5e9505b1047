/*
 * Holds one boolean per floating dialog key and defines its kotlinx.serialization form by hand.
 * The companion hands out a single shared Serializer. serialize writes the flag as element 0.
 * deserialize reads element indexes until DECODE_DONE, so the flag keeps false when the decoder
 * never yields index 0. Equality, hashCode and toString all depend on the flag alone, so two
 * states with the same flag are interchangeable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * What is stored for one key of a floating dialog (FloatingDialogRepository's "states"): whether
 * the dialog was shown and closed there. Stored as JSON {"displayed": true}.
 */
public final class FloatingDialogState {
    /**
     * Static access to the serializer, built once when Serializer is loaded.
     */
    public static final Companion Companion = new Companion();

    /**
     * Written and read as element index 0, whose serial name is "displayed".
     */
    public final boolean dismissed;

    public FloatingDialogState(boolean dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatingDialogState && ((FloatingDialogState) other).dismissed == dismissed;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(dismissed);
    }

    @Override
    public String toString() {
        // Prints the flag under its serialized name, "displayed", not the field name.
        return "FloatingDialogState(displayed=" + dismissed + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public KSerializer<FloatingDialogState> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /** The kotlinx-serialization serializer of the state: one boolean element "displayed". */
    static final class Serializer implements KSerializer<FloatingDialogState> {
        static final Serializer INSTANCE = new Serializer();

        /**
         * serialize and deserialize address the single element by index 0, so adding or reordering
         * elements here shifts the indexes both methods depend on.
         */
        private static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor(
                "com.galtevia.service.FloatingDialogService.FloatingDialogState",
                new SerialDescriptor[0],
                builder -> {
                    builder.element("displayed",
                            BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE).getDescriptor(),
                            CollectionsKt.emptyList(), false);
                    return Unit.INSTANCE;
                });

        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public void serialize(Encoder encoder, FloatingDialogState value) {
            CompositeEncoder output = encoder.beginStructure(DESCRIPTOR);
            output.encodeBooleanElement(DESCRIPTOR, 0, value.dismissed);
            output.endStructure(DESCRIPTOR);
        }

        @Override
        public FloatingDialogState deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(DESCRIPTOR);
            // Stays false if the input has no element 0; for example, an empty structure decodes
            // to a state holding false.
            boolean displayed = false;
            while (true) {
                // If index 0 comes more than once, each read overwrites the last, so the final
                // value wins.
                int index = input.decodeElementIndex(DESCRIPTOR);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                if (index != 0) {
                    // Any index but 0 is a field this descriptor does not declare, and decoding
                    // fails.
                    throw new UnknownFieldException(index);
                }
                displayed = input.decodeBooleanElement(DESCRIPTOR, 0);
            }
            // Must follow the loop so the decoder closes the structure it opened.
            input.endStructure(DESCRIPTOR);
            return new FloatingDialogState(displayed);
        }
    }
}
