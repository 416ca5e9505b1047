package unnamed;

/** Stands in for Compose's lazy-layout IntervalList.Interval: items [a, a + b) backed by the interval's content c. */
public final class xw1 {
    public final int a;
    public final int b;
    public final Object c;

    public xw1(int startIndex, int size, Object value) {
        this.a = startIndex;
        this.b = size;
        this.c = value;
    }
}
