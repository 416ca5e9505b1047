package unnamed;

/** Stand-in for the statics of firebase-config's RolloutAssignment (its AutoValue class initialisation). */
public final class yn3 {
    public static final int a = 0;

    private yn3() {
    }
}
