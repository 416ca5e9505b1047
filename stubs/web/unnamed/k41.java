package unnamed;

/** Stand-in for firebase-config's client exception. */
public final class k41 extends Exception {
    public k41(String message, Throwable cause) {
        super(message, cause);
    }
}
