package unnamed;

import android.os.IInterface;

/**
 * Stand-in for Play services' internal connected-service client (GmsClient): the remote service
 * interface once connected.
 */
public abstract class GmsApiClient {
    public abstract IInterface getService();
}
