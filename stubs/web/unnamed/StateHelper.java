package unnamed;

/** Stand-in for Compose's mutableStateOf (runtime is not served). */
public final class StateHelper {
    private StateHelper() {
    }

    public static TokenFlow stateOf(Object value) {
        return new TokenFlow(value);
    }
}
