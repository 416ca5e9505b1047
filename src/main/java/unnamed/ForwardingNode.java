/*
 * Adds no behaviour of its own; the constructor only passes the base to ContextWrapperBase.
 */
package unnamed;

public final class ForwardingNode extends ContextWrapperBase {
    public ForwardingNode(ForwardingSource base) {
        super(base);
    }
}
