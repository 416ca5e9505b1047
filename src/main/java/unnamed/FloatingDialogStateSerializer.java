/*
 * Converts a dialog state holding one boolean "displayed" flag to and from structured encoders,
 * using one shared instance and one static descriptor. deserialize reads elements until the
 * decoder reports the end, then builds the state with a bitmask of the fields that arrived.
 * serialize writes the flag as element 0.
 */
package unnamed;

public final class FloatingDialogStateSerializer implements SerializerInterface
{
    public static final FloatingDialogStateSerializer INSTANCE = new FloatingDialogStateSerializer();
    private static final TypeDescriptor descriptor;

    static {
        final GeneratedTypeDescriptor generated = new GeneratedTypeDescriptor("com.galtevia.service.FloatingDialogService.FloatingDialogState", INSTANCE, 1);
        generated.addElement("displayed", false);
        descriptor = generated;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[] { BooleanValueSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(final ValueDecoder decoder) {
        final TypeDescriptor descriptor = FloatingDialogStateSerializer.descriptor;
        final StructureDecoder b = decoder.beginStructure(descriptor);
        int int1 = 1;
        int h = 0;
        boolean v = false;
        // Elements may come in any order or be absent. The loop ends only when decodeElementIndex
        // returns -1, and any index other than 0 throws.
        while (int1 != 0) {
            final int n = b.decodeElementIndex(descriptor);
            switch (n) {
                case -1: {
                    int1 = 0;
                    continue;
                }
                case 0: {
                    v = b.decodeBooleanElement(descriptor, 0);
                    // Bit 0 marks that "displayed" was present, so input without it yields mask 0
                    // and the flag false.
                    h |= 0x1;
                    continue;
                }
                default: {
                    throw new UnknownElementException(n);
                }
            }
        }
        b.endStructure(descriptor);
        return new FloatingDialogState(h, v);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return FloatingDialogStateSerializer.descriptor;
    }

    @Override
    public final void serialize(final ValueEncoder encoder, final Object o) {
        final FloatingDialogState state = (FloatingDialogState)o;
        final TypeDescriptor descriptor = FloatingDialogStateSerializer.descriptor;
        // The structure encoder is cast to the JSON library's internal encoder to write the
        // boolean, so callers must supply an encoder of that type.
        final StructureEncoder b = encoder.beginStructure(descriptor);
        ((kotlinx.serialization.json.internal.b)b).r(descriptor, 0, state.displayed);
        b.endStructure(descriptor);
    }
}
