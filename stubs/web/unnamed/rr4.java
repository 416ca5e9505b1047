package unnamed;

/** Stand-in for an internal growable int list of a bundled library (the default kind of TaggedHolder4 starts with two empty ones). */
public final class rr4 {
    public int[] a;
    public int b;

    public rr4(int capacity) {
        this.a = new int[Math.max(capacity, 0)];
    }
}
