package unnamed;

/** Stands in for the ads SDK's internal callback of a JavaScript engine reference: it fails with a reason or is rejected. */
public interface EngineCallback {
    void fail(String source, Throwable error);

    void reject();
}
