package unnamed;

/** Stand-in for Compose's Constraints value class (a packed long). */
public final class ConstraintsValue {
    public final long value;

    public ConstraintsValue(long value) {
        this.value = value;
    }
}
