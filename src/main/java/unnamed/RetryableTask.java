/*
 * Presenter type that adds nothing beyond passing its handle upward.
 */
package unnamed;

public final class RetryableTask extends PresenterBase {
    public RetryableTask(GeneratedMessageBase2 handle) {
        super(handle);
    }
}
