package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a library's connectivity flag (the target of unnamed.MultiCallback kind 5): whether
 * a network is available, as its network callback last heard.
 */
public final class ConnectivityState {
    public final AtomicBoolean networkAvailable = new AtomicBoolean(false);
}
