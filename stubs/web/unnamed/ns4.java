package unnamed;

/**
 * Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags (package-private in RecyclerView): the
 * parent's bounds (b, c), a child's bounds (d, e), and the flags a (which comparisons must hold).
 * Each 4-bit group of the flags compares one child edge with one parent edge: bit 1 greater,
 * bit 2 equal, bit 4 less (child start to parent start, child start to parent end, child end to
 * parent start, child end to parent end, from the lowest group).
 */
public final class ns4 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    /** Whether every flagged comparison holds. */
    public boolean a() {
        int flags = a;
        if ((flags & 7) != 0 && (flags & compare(d, b)) == 0) {
            return false;
        }
        if ((flags & 112) != 0 && (flags & (compare(d, c) << 4)) == 0) {
            return false;
        }
        if ((flags & 1792) != 0 && (flags & (compare(e, b) << 8)) == 0) {
            return false;
        }
        return (flags & 28672) == 0 || (flags & (compare(e, c) << 12)) != 0;
    }
}
