package unnamed;

/** Stands in for Compose's MutableObjectList of states: its content array and size. */
public class StateList {
    public Object[] content = new Object[0];
    public int size;

    public boolean isNotEmpty() {
        return size > 0;
    }

    public void add(Object state) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, Math.max(4, size * 2));
        }
        content[size++] = state;
    }
}
