package unnamed;

/**
 * Exception with a message and cause that does not record a stack trace.
 */
public final class ChainedException extends Exception {

    public ChainedException(String message, Throwable cause){
        super(message, cause);
    }

    /**
     * Skips capturing a stack trace.
     */
    @Override
    public Throwable fillInStackTrace() {
        return this;
    }
}
