/* Stand-in for protobuf's Internal.EMPTY_BYTE_ARRAY. */
package unnamed;

public final class EmptyArrays {
    public static final byte[] BYTES = new byte[0];

    private EmptyArrays() {
    }
}
