/*
 * Adds nothing to its base class beyond passing it the message given at construction.
 */
package unnamed;

public final class WrappedReader extends PresenterBase {
    public WrappedReader(GeneratedMessageBase2 properties) {
        super(properties);
    }
}
