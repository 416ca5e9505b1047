/*
 * Adds nothing to PresenterBase; the constructor just passes its key up.
 */
package unnamed;

public final class ForwardingDelegate extends PresenterBase {
    public ForwardingDelegate(GeneratedMessageBase2 dataKey) {
        super(dataKey);
    }
}
