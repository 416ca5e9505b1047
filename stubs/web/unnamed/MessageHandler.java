/* Stand-in for the handler of MultiRoleHolder kind 17's network message: its owner, the message and which role it plays. */
package unnamed;

public final class MessageHandler {
    public final MultiRoleHolder owner;
    public final NetworkMessage message;
    public final byte kind;

    public MessageHandler(MultiRoleHolder owner, NetworkMessage message, byte kind) {
        this.owner = owner;
        this.message = message;
        this.kind = kind;
    }
}
