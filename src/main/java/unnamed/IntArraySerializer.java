/*
 * Decodes and encodes int arrays element by element, filling a growable builder during decoding
 * and writing the first size entries during encoding.
 */
package unnamed;

public final class IntArraySerializer extends ArraySerializerBase {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerializer.INSTANCE);

    public IntArraySerializer(KSerializer element) {
        super(element);
    }

    @Override
    public final IndexHolder builder() {
        // Decoding starts with room for ten ints and size zero, and ensureCapacity is relied on to
        // make room as elements arrive.
        int[] buffer = new int[10];
        IntArrayBuilder intBuilder = new IntArrayBuilder();
        intBuilder.data = buffer;
        intBuilder.size = 0;
        return intBuilder;
    }

    @Override
    public final int sizeOf(Object array) {
        int[] ints = (int[]) array;
        // getClass throws NullPointerException for a null array, so a null input fails here
        // instead of returning a length.
        ints.getClass();
        return ints.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        IntArrayBuilder intBuilder = (IntArrayBuilder) builder;
        intBuilder.getClass();
        int value = decoder.decodeIntElement(descriptor, index);
        // Called before every write, because size then advances by one.
        IndexHolder.ensureCapacity(intBuilder);
        intBuilder.data[intBuilder.size++] = value;
    }

    @Override
    public final void serialize(CompositeEncoder encoder, Object collection, int size) {
        int[] ints = (int[]) collection;
        encoder.getClass();
        ints.getClass();
        // The loop reads indices 0 to size minus 1, so a size above ints.length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            int value = ints[i];
            ((kotlinx.serialization.json.internal.b) encoder).v(i, value, descriptor);
        }
    }
}
