package unnamed;

public final class ValueBuffer {
    public final BufferOwner owner;

    public final Object[] values;
    public final ValueNode[] nodes;
    public int size;

    public ValueBuffer(int i, BufferOwner bufferOwner) {
        this.owner = bufferOwner;
        this.values = new Object[i];
        this.nodes = new ValueNode[i];
    }
}
