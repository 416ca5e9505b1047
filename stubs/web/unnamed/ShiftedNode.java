/* Stand-in for the library's node shifted by an offset (see OffsetNode): the offset and the node it shifts. */
package unnamed;

public final class ShiftedNode implements OffsetNode {
    public final int offset;
    public final OffsetNode node;

    public ShiftedNode(int offset, OffsetNode node) {
        this.offset = offset;
        this.node = node;
    }
}
