/*
 * Unchecked exception that pairs an ErrorInfo with its cause; getCause returns the cause kept in
 * its own field.
 */
package unnamed;

final class WrappedException extends RuntimeException {
    public final ErrorInfo errorInfo;
    public final Throwable cause;

    public WrappedException(ErrorInfo errorInfo, Throwable cause) {
        super(cause);
        this.errorInfo = errorInfo;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
