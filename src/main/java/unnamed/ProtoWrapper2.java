/*
 * Presenter wrapping one generated message, handed to the base class.
 */
package unnamed;

public final class ProtoWrapper2 extends PresenterBase
{
    public ProtoWrapper2(final GeneratedMessageBase2 generatedMessageBase2) {
        super(generatedMessageBase2);
    }
}
