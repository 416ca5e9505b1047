package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's request context: the app context of a load, and the signal session
 * it opens for each request source.
 */
public class RequestContext {
    public final Context context;

    public RequestContext(Context context) {
        this.context = context;
    }

    /** A new session builder for a request from source. */
    public SessionBuilder sessionFor(Object source) {
        SessionBuilder builder = new SessionBuilder();
        builder.source = source;
        return builder;
    }
}
