/* Stand-in for the queue of messages MultiRoleHolder kind 17 has not handled yet. */
package unnamed;

public final class PendingQueue extends java.util.ArrayDeque<Object> {
}
