/*
 * Thin WrapperBase subclass that only forwards a WrappedMessage to the superclass constructor.
 */
package unnamed;

public final class ResponseWrapper2 extends WrapperBase {
    public ResponseWrapper2(WrappedMessage component) {
        super(component);
    }
}
