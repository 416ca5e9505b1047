package unnamed;

/** Stand-in for GMS BaseGmsClient (its connection-failed listener is not public): what its legacy connection callback calls. */
public abstract class RemoteServiceClient {
    public abstract void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accessor, java.util.Set scopes);

    public abstract java.util.Set getScopes();

    public abstract com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener getConnectionFailedListener();
}
