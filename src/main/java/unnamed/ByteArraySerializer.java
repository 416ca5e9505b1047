/*
 * Serializes byte arrays one element at a time. Decoding appends each byte to a growable
 * ByteArrayBuilder, and encoding writes each byte with its index through a streaming JSON encoder.
 */
package unnamed;

public final class ByteArraySerializer extends PrimitiveArraySerializer {
    public static final ByteArraySerializer INSTANCE = 
            new ByteArraySerializer(ByteSerializer.INSTANCE);

    @Override
    public final int getSize(Object o) {
        byte[] content = (byte[])o;
        content.getClass();
        return content.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object o) {
        ByteArrayBuilder builder = (ByteArrayBuilder)o;
        builder.getClass();
        byte value = decoder.decodeByteElement(descriptor, i);
        IndexHolder.ensureCapacity(builder);
        // ensureCapacity runs first so that the write at position fits. position then also serves
        // as the count of bytes read so far.
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final IndexHolder newBuilder() {
        // The buffer starts with room for 10 bytes; longer arrays depend on ensureCapacity growing
        // it.
        byte[] buffer = new byte[10];
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.buffer = buffer;
        builder.position = 0;
        return builder;
    }

    @Override
    public final void writeValues(CompositeEncoder encoder, Object o, int size) {
        byte[] content = (byte[])o;
        encoder.getClass();
        content.getClass();
        // Only the first size bytes are written. A size larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            byte value = content[index];
            // The encoder is cast to StreamingJsonEncoder, so any other CompositeEncoder fails
            // here with ClassCastException.
            kotlinx.serialization.json.internal.StreamingJsonEncoder jsonEncoder = 
                    (kotlinx.serialization.json.internal.StreamingJsonEncoder)encoder;
            jsonEncoder.encodeElement(descriptor, index);
            jsonEncoder.encodeByte(value);
        }
    }

    public ByteArraySerializer(ElementSerializer serializer) {
        super(serializer);
    }
}
