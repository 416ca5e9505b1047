/*
 * Stand-in for the ads SDK's request report builder (play-services-ads is not served): collects a
 * report's values for an ad request; no report leaves this machine.
 */
package unnamed;

import android.content.Context;

public final class RequestBuilderImpl implements RequestBuilder {
    public final Context context;
    public final int routingFlags;
    public boolean started;
    public String sessionId;
    public boolean enabled;
    public String path;
    public Throwable error;
    public int code;
    public ResponseInfo response;
    public int level;
    public EventCallback callback;
    public String message;
    public BuiltRequest result;

    public RequestBuilderImpl(Context context, int routingFlags) {
        this.context = context;
        this.routingFlags = routingFlags;
    }

    /** Starts the report (its time counts from here). */
    public synchronized void start() {
        started = true;
    }

    @Override
    public synchronized RequestBuilder build() {
        result = new BuiltRequest(sessionId, path, code, level, message, error);
        return this;
    }

    @Override
    public synchronized boolean isInitialized() {
        return started;
    }

    @Override
    public synchronized RequestBuilder reset() {
        started = false;
        result = null;
        return this;
    }

    @Override
    public synchronized boolean isComplete() {
        return result != null;
    }

    @Override
    public synchronized RequestBuilder setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    @Override
    public synchronized RequestBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public synchronized RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    @Override
    public synchronized RequestBuilder setError(Throwable error) {
        this.error = error;
        return this;
    }

    @Override
    public synchronized RequestBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public synchronized RequestBuilder setResponse(ResponseInfo response) {
        this.response = response;
        return this;
    }

    @Override
    public synchronized RequestBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public synchronized RequestBuilder setCallback(EventCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public synchronized RequestBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public synchronized BuiltRequest getResult() {
        return result;
    }
}
