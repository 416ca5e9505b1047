package unnamed;

/** Stands in for an ads SDK internal: the JS engine's reference and completion callbacks. */
public interface EngineReferenceCallback {
    void rejectReference();

    void onComplete(String name, int code, String detail, boolean success);
}
