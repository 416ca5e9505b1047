/*
 * Stand-in for protobuf-lite's Internal.ProtobufList (the ads SDK's shaded protobuf copy): the list
 * of a repeated message field, copied into a mutable list before the first change.
 */
package unnamed;

import java.util.List;

public interface MessageList<E> extends List<E> {

    MessageList<E> mutableCopyWithCapacity(int capacity);
}
