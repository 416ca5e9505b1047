package unnamed;

/**
 * Stand-in for WorkManager's network state value (androidx.work's NetworkState, here with the
 * blocked flag that its network tracker's callback, unnamed.MultiCallback kind 2, passes too).
 */
public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;
    public final boolean blocked;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming, boolean blocked) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
        this.blocked = blocked;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) other;
        // Unlike androidx.work's NetworkState, which compares only its four flags, values here
        // that differ only in blocked are unequal.
        return connected == that.connected && validated == that.validated && metered == that.metered
                && notRoaming == that.notRoaming && blocked == that.blocked;
    }

    @Override
    public int hashCode() {
        return (connected ? 1 : 0) | (validated ? 2 : 0) | (metered ? 4 : 0) | (notRoaming ? 8 : 0) | (blocked ? 16 : 0);
    }
}
