/*
 * Stand-in for protobuf-lite's list of a repeated scalar field (Internal.LongList and kin; the ads
 * SDK's shaded protobuf copy): copied into a mutable list before the first change.
 */
package unnamed;

import java.util.List;

public interface ValueList extends List<Long> {

    ValueList mutableCopyWithCapacity(int capacity);
}
