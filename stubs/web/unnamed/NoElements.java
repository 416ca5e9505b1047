package unnamed;

/** Stand-in for Kotlin's EmptyList as an R8 constant (the empty path). */
public final class NoElements {
    public static final java.util.List INSTANCE = java.util.Collections.emptyList();

    private NoElements() {
    }
}
