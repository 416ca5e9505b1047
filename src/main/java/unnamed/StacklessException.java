/*
 * Throwable that skips stack capture: fillInStackTrace returns itself without recording frames. It
 * extends Throwable directly, so catch blocks for Exception do not catch it.
 */
package unnamed;

class StacklessException extends Throwable {

    public StacklessException(String message) {
        super(message);
    }

    public final Throwable fillInStackTrace() {
        return this;
    }

}
