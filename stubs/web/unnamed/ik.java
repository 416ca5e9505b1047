package unnamed;

/** Stand-in for the shaded counter a merged executor holder starts with (ik(0)). */
public final class ik {
    public int a;

    public ik(int start) {
        this.a = start;
    }
}
