package unnamed;

/** Stand-in for Compose's MutableVector (compose is not in the build): the content array and size of the bring-into-view request queue. */
public final class RequestVector {
    public Object[] content;
    public int size;

    public RequestVector(Object[] content) {
        this.content = content;
    }

    public void clear() {
        java.util.Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
