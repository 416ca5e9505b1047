/*
 * Passes a generated message to PresenterBase and adds no behaviour of its own.
 */
package unnamed;

public final class WrapperAdapter extends PresenterBase {
    public WrapperAdapter(GeneratedMessageBase2 protoMessage) {
        super(protoMessage);
    }
}
