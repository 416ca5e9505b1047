/*
 * Builds a kv0 tracker over a serial descriptor, handing it a function reference to this object's
 * readIfAbsent, which takes a descriptor and an index and returns a boolean.
 */
package unnamed;

public final class OptionalFieldReader {
    public final kv0 tracker;
    public boolean allowRead;

    public OptionalFieldReader(final px3 descriptor) {
        super();
        this.tracker = new kv0(descriptor, new DispatchingFunction(2, this, OptionalFieldReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte)3));
    }
}
