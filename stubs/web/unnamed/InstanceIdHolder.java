package unnamed;

/** Stand-in for firebase-common's heartbeat controller as the messaging RPC receives it. */
public interface InstanceIdHolder {
}
