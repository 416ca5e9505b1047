package unnamed;

import android.content.Context;

/** Stand-in for the ads SDK's load state builder: the context and request info of a load; copied per load. */
public final class RequestState2 {
    public Context context;
    public AdRequestInfo info;

    public RequestState2() {
    }

    public RequestState2(RequestState2 source) {
        this.context = source.context;
        this.info = source.info;
    }
}
