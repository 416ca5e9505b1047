/*
 * Singleton serializer for longs, described as kotlin.Long. It reads through decodeLong and writes
 * the long value of any Number.
 */
package unnamed;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final LongDescriptor descriptor = new LongDescriptor("kotlin.Long", MarkerTypes.LONG);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a Number fails the cast; other Number types are converted to long.
        encoder.encodeLong(((Number) obj).longValue());
    }
}
