package unnamed;

/** Stand-in for the Firebase encoders' failure to encode a value (EncodingException, which is final) as the CCT backend catches it. */
public final class CompressionException extends RuntimeException {
    public CompressionException(String message, Throwable cause) {
        super(message, cause);
    }
}
