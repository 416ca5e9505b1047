/*
 * A kotlinx.serialization serializer for float arrays, built on a generic array serializer with
 * FloatSerializer as its element serializer. Decoding appends each element to a growable
 * FloatArrayBuffer. Encoding walks the first size elements and passes the descriptor, index and
 * value to the composite encoder.
 */
package unnamed;

public final class FloatArraySerializer extends ArraySerializerBase {
    public static final FloatArraySerializer INSTANCE;

    public FloatArraySerializer(final KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int sizeOf(final Object o) {
        final float[] array = (float[])o;
        return array.length;
    }

    @Override
    public final void readElement(final CompositeDecoder compositeDecoder, final int index, final Object o) {
        final FloatArrayBuffer buffer = (FloatArrayBuffer)o;
        final float value = compositeDecoder.decodeFloatElement(this.descriptor, index);
        // ensureCapacity runs first so there is room at position. The value is then stored there,
        // and position is advanced by one.
        ArrayBuilderBase.ensureCapacity(buffer);
        buffer.buffer[buffer.position++] = value;
    }

    @Override
    public final ArrayBuilderBase newBuilder() {
        // The buffer starts with room for ten floats and grows on demand in readElement.
        final float[] src = new float[10];
        final FloatArrayBuffer buffer = new FloatArrayBuffer();
        buffer.buffer = src;
        buffer.position = 0;
        return buffer;
    }

    @Override
    public final void writeElements(final CompositeEncoder compositeEncoder, final Object o, final int size) {
        final float[] array = (float[])o;
        int n = 0;
        while (n < size) {
            final float f = array[n];
            // The encoder is cast to kotlinx.serialization.json.internal.b, so any other
            // CompositeEncoder makes this cast throw ClassCastException.
            final kotlinx.serialization.json.internal.b composite = (kotlinx.serialization.json.internal.b)compositeEncoder;
            // For each element, the call with the descriptor and index comes before the call that
            // takes the value.
            composite.t(this.descriptor, n);
            composite.k(f);
            ++n;
        }
    }

    static {
        INSTANCE = new FloatArraySerializer(FloatSerializer.INSTANCE);
    }
}
