package unnamed;

/** Stand-in for the ads SDK's JS engine failure. */
public final class bm6 extends RuntimeException {
    public bm6(String message) {
        super(message);
    }
}
