package unnamed;

import java.util.List;

/** Stand-in for the CCT backend's batched log request (its BatchedLogRequest): the log requests sent in one POST. */
public final class RequestPayload {
    public final List logRequests;

    public RequestPayload(List logRequests) {
        this.logRequests = logRequests;
    }
}
