package unnamed;

/** Stands in for DiffUtil's Snake: from (a, b) to (c, d), e when found by the backward pass; a() is its diagonal length. */
public final class cp0 {
    public int a;
    public int b;
    public int c;
    public int d;
    public boolean e;

    public int a() {
        return Math.min(c - a, d - b);
    }
}
