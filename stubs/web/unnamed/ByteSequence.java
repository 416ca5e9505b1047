/*
 * Stand-in for the byte string of a shaded protobuf copy as its text format escaper reads it (not
 * public API): a sequence of bytes with its size and the byte at an index.
 */
package unnamed;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
