/*
 * Thin PresenterBase subclass that only forwards its base message to the superclass constructor.
 */
package unnamed;

public final class ResultWrapper extends PresenterBase {
    public ResultWrapper(GeneratedMessageBase2 base) {
        super(base);
    }
}
