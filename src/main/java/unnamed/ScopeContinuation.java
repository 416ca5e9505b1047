/*
 * A PresenterBase subclass that only passes its message to the superclass.
 */
package unnamed;

public final class ScopeContinuation extends PresenterBase {
    public ScopeContinuation(GeneratedMessageBase2 message) {
        super(message);
    }
}
