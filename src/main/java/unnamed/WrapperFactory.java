/*
 * Thin ContextWrapperBase subclass that passes its ProtoMessage straight to the superclass.
 */
package unnamed;

public final class WrapperFactory extends ContextWrapperBase {
    public WrapperFactory(ProtoMessage message) {
        super(message);
    }
}
