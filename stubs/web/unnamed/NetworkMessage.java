/* Stand-in for a library's network message that MultiRoleHolder kind 17 is built around (its handler reads it). */
package unnamed;

public class NetworkMessage {
}
