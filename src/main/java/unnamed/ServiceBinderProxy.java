/*
 * Passes a connection source and options straight to ContextBase.
 */
package unnamed;

public final class ServiceBinderProxy extends ContextBase {
	public ServiceBinderProxy(ConnectionSource source, ConnectionOptions options) {
		super(source, options);
	}
}
