/*
 * Adds nothing to PresenterBase and only passes its GeneratedMessageBase2 to the base constructor.
 */
package unnamed;

public final class RequestWrapper2 extends PresenterBase {
    public RequestWrapper2(GeneratedMessageBase2 source) {
        super(source);
    }
}
