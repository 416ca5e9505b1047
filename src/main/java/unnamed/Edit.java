package unnamed;

/** One change to a tree: the node it targets (null for none) and the new value. */
public final class Edit {
    public final Node node;
    private final Object value;

    public Edit(Node node, Object value) {
        this.node = node;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
