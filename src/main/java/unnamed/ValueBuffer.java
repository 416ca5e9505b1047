/*
 * Fixed-capacity storage: values and nodes are both created with length i, and size starts at 0
 * and is not changed in this class.
 */
package unnamed;

public final class ValueBuffer {
    public final ContextElementSet owner;

    public final Object[] values;
    public final ThreadStateElement[] nodes;
    public int size;

    public ValueBuffer(int i, ContextElementSet bufferOwner) {
        this.owner = bufferOwner;
        this.values = new Object[i];
        this.nodes = new ThreadStateElement[i];
    }
}
