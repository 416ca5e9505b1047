/*
 * Passes the given message to the ProxyBase constructor and adds no behavior.
 */
package unnamed;

public final class ProxyFactory extends ProxyBase {

    public ProxyFactory(final GeneratedMessageBase message) {
        super(message);

    }
}
