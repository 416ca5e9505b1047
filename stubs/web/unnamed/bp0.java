package unnamed;

/** Stands in for DiffUtil's Range: old list [a, b) and new list [c, d); b() is the old size, a() the new size. */
public final class bp0 {
    public int a;
    public int b;
    public int c;
    public int d;

    public int a() {
        return d - c;
    }

    public int b() {
        return b - a;
    }
}
