package unnamed;

/** Stand-in for firebase-common's heartbeat info as the messaging RPC reads it: the SDK user agent. */
public interface HeartbeatInfoHolder {
    String userAgent();
}
