package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * Timeout exception with an empty stack trace, so its message is the only detail.
 */
final class LightTimeoutException extends TimeoutException {
    public LightTimeoutException(String str) {
        super(str);
    }

    // Skips capturing the stack trace to keep this exception cheap.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
