package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests an RPC client still awaits, by request key (TaggedHolder's completion listener
 * removes a request's key when its task completes, under this map's lock, and cancels its timeout).
 */
public class PendingRpcRequests {
    public final Map pendingRequests = new HashMap();
}
