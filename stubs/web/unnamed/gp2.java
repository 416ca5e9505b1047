package unnamed;

/** Stand-in for Compose's MutableVector (compose is not in the build): its content array (a) and size (c); b adds, g clears. */
public final class gp2 {
    public Object[] a;
    public int c;

    public gp2(Object[] content) {
        this.a = content;
    }

    /** add. */
    public boolean b(Object element) {
        if (c == a.length) {
            a = java.util.Arrays.copyOf(a, Math.max(c * 2, 16));
        }
        a[c++] = element;
        return true;
    }

    /** clear. */
    public void g() {
        java.util.Arrays.fill(a, 0, c, null);
        c = 0;
    }
}
