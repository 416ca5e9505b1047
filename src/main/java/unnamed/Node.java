package unnamed;

import java.util.Objects;

/** A node of an edited tree (SwitchedFunction kind 22): its key and the value it carries. */
public final class Node {
    public final Object key;
    public final Object value;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** This node carrying another value. */
    public Node withValue(Object newValue) {
        return new Node(key, newValue);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Node)) {
            return false;
        }
        Node node = (Node) other;
        return Objects.equals(key, node.key) && Objects.equals(value, node.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
