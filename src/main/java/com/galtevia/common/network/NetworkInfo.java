package com.galtevia.common.network;

import java.util.Objects;

import unnamed.ConnectionType;

/**
 * What the app knows of the active network (a value of the app's network monitor, updated by its
 * network callback): whether a network is there, whether it is fast (at least 2500 kbps
 * downstream), whether it is unmetered, its connection type and its downstream bandwidth.
 */
public final class NetworkInfo {
    public final boolean connected;
    public final Boolean fast;
    public final Boolean unmetered;
    public final ConnectionType connectionType;
    public final Integer downstreamKbps;

    public NetworkInfo(boolean connected, Boolean fast, Boolean unmetered, ConnectionType connectionType, Integer downstreamKbps) {
        this.connected = connected;
        this.fast = fast;
        this.unmetered = unmetered;
        this.connectionType = connectionType;
        this.downstreamKbps = downstreamKbps;
    }

    /**
     * A copy of {@code base} with the given values; bit i of {@code keep} keeps base's value of
     * field i instead (bit 0: connected, which a copy that does not keep it sets, since a network
     * callback reported a network; bits 1 to 4: fast, unmetered, connection type, bandwidth).
     */
    public static NetworkInfo copy(NetworkInfo base, Boolean fast, Boolean unmetered, ConnectionType connectionType, Integer downstreamKbps, int keep) {
        return new NetworkInfo(
                (keep & 1) != 0 ? base.connected : true,
                (keep & 2) != 0 ? base.fast : fast,
                (keep & 4) != 0 ? base.unmetered : unmetered,
                (keep & 8) != 0 ? base.connectionType : connectionType,
                (keep & 16) != 0 ? base.downstreamKbps : downstreamKbps);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkInfo)) return false;
        NetworkInfo that = (NetworkInfo) other;
        return connected == that.connected && Objects.equals(fast, that.fast) && Objects.equals(unmetered, that.unmetered)
                && connectionType == that.connectionType && Objects.equals(downstreamKbps, that.downstreamKbps);
    }

    @Override
    public int hashCode() {
        return Objects.hash(connected, fast, unmetered, connectionType, downstreamKbps);
    }

    @Override
    public String toString() {
        return "NetworkInfo(connected=" + connected + ", fast=" + fast + ", unmetered=" + unmetered
                + ", connectionType=" + connectionType + ", downstreamKbps=" + downstreamKbps + ")";
    }
}
