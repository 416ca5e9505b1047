package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

/**
 * Stand-in for a shrinker-merged request context of two libraries: the ads SDK's (the app context
 * of a load, and the signal session it opens for each request source) and the Play services
 * credential controller's (the executor its callbacks run on and the receiver the hidden sign-in
 * activity answers).
 */
public class RequestContext {
    public final Context context;
    public Executor executor;
    public ResultReceiver launchHandler;

    public Executor getExecutor() {
        return executor;
    }

    /** The credential request's callback (the Credential Manager's), answered on {@link #executor}. */
    public androidx.credentials.CredentialManagerCallback callback;

    /** Posts the credential request's failure to its callback on its executor. */
    public void postError(androidx.credentials.exceptions.GetCredentialException error) {
        executor.execute(() -> callback.onError(error));
    }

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
