/*
 * Hands out the single ApiTimeDataSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final DataSerializer serializer() {
        return ApiTimeDataSerializer.INSTANCE;
    }
}
