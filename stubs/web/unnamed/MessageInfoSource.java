/* Stand-in for protobuf-lite's message info factory (MessageInfoFactory) of a shaded protobuf copy. */
package unnamed;

public interface MessageInfoSource {
    boolean isMessageType(Class type);

    MessageInfo getMessageInfo(Class type);
}
