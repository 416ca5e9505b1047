/*
 * Encodes a Constraint as a single string under a primitive descriptor named "Constraint".
 * serialize writes the result of toString(), and deserialize passes the decoded string to the
 * companion's fromString. A value survives a round trip only when fromString accepts what toString
 * produces.
 */
package unnamed;

public final class ConstraintSerializer implements KSerializer {
    public static final ConstraintSerializer INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR;

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    static {
        INSTANCE = new ConstraintSerializer();
        DESCRIPTOR = DescriptorFactory.primitive("Constraint");
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final Constraint constraint = (Constraint) o;
        final String tag = constraint.toString();
        encoder.encodeString(tag);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final String value = decoder.decodeString();
        Constraint.Companion.getClass();
        return ConstraintCompanion.fromString(value);
    }
}
