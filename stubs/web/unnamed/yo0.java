package unnamed;

/** Stands in for DiffUtil's Diagonal: c matching items starting at old position a and new position b. */
public final class yo0 {
    public final int a;
    public final int b;
    public final int c;

    public yo0(int x, int y, int size) {
        this.a = x;
        this.b = y;
        this.c = size;
    }
}
