package unnamed;

/** Stands in for the ads SDK's binder callback of a query-info request: forwards the answer to the app's callback. */
public class QueryInfoResultCallback {
    public final Object owner;
    public final QueryInfoCallback callback;

    public QueryInfoResultCallback(Object owner, QueryInfoCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onSuccess(String queryInfo) {
        callback.onSuccess(queryInfo);
    }

    public void onError(String message) {
        callback.onFailure(message);
    }
}
