/*
 * Passes a generated lite message to ContextWrapperBase and adds nothing else.
 */
package unnamed;

public final class ProtoWrapper extends ContextWrapperBase {
    public ProtoWrapper(GeneratedMessageLite protoMessage) {
        super(protoMessage);
    }
}
