package unnamed;

import java.util.concurrent.CompletableFuture;

/** Stands in for the ads SDK's internal future of a JavaScript engine reference. */
public class JsEngineFuture extends CompletableFuture<Object> implements EngineCallback {
    public String failureSource;

    @Override
    public void fail(String source, Throwable error) {
        failureSource = source;
        completeExceptionally(error);
    }

    @Override
    public void reject() {
        cancel(false);
    }
}
