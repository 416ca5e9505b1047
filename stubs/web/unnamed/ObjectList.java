package unnamed;

import java.util.Arrays;

/**
 * Stand-in for Compose's MutableVector as its copies in the app read it (its backing array
 * {@link #content} and {@link #size} are internal in the served runtime): a growable array of
 * objects, made with a starting array, used as a queue or stack (request queues, traversal stacks,
 * pending work).
 */
public class ObjectList {
    public Object[] content;
    public int size;

    public ObjectList(Object[] initial) {
        this.content = initial;
    }

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
        return true;
    }

    /** Removes the first entry equal to {@code element}; false when there is none. */
    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], element)) {
                removeAt(i);
                return true;
            }
        }
        return false;
    }

    /** Removes and returns the entry at {@code index}, shifting the later ones down. */
    public Object removeAt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
