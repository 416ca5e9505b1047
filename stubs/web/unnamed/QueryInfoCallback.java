package unnamed;

/** Stands in for the ads SDK's QueryInfoGenerationCallback: the generated query info, or why there is none. */
public interface QueryInfoCallback {
    void onSuccess(String queryInfo);

    void onFailure(String message);
}
