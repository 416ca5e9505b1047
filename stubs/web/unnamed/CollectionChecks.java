package unnamed;

/** Stand-in for the Kotlin standard library's collection index check (CollectionsKt.throwIndexOverflow). */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
