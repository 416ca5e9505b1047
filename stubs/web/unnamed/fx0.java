package unnamed;

/** Stand-in for firebase-encoders' EncodingException (copy inside the transport library). */
public final class fx0 extends RuntimeException {
    public fx0(String message) {
        super(message);
    }
}
