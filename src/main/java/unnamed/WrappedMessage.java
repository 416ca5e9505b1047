/*
 * Wraps a ProtoMessage by passing it to ContextWrapperBase, adding nothing else.
 */
package unnamed;

public final class WrappedMessage extends ContextWrapperBase {

	public WrappedMessage(ProtoMessage context) {
		super(context);
	}
}
