/*
 * Stand-in for the shaded protobuf copy's byte access of a byte string (not public API): reads one
 * byte and copies a range into a new byte string.
 */
package unnamed;

public interface ByteSlicer {

    byte byteAt(ByteHolder bytes, int index);

    ByteHolder copyRange(ByteHolder bytes, int start, int end);
}
