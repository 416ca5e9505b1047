/* Stand-in for Firebase Messaging's store of topic operations (package-private there): MultiRoleHolder kind 24 holds one. */
package unnamed;

public final class TopicStore {
}
