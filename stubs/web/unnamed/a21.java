package unnamed;

/** Stand-in for a Play services feature as the shaded client code reads it (Feature): its name and version. */
public final class a21 {
    public final String a;
    public final long b;

    public a21(String name, long version) {
        this.a = name;
        this.b = version;
    }

    /** The feature's version. */
    public long c() {
        return b;
    }
}
