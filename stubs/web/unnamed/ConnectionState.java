/*
 * Stand-in for the ads SDK's proto enum of a connection's state (play-services-ads is not
 * served); numbered 0 to 5 in declaration order.
 */
package unnamed;

public enum ConnectionState {
    UNSPECIFIED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    SUSPENDED
}
