package unnamed;

import android.os.IInterface;

/**
 * Stand-in for Play services blockstore's internal client of IRestoreCredentialService: holds the
 * connected service proxy.
 */
public class CredentialServiceClient extends GmsApiClient {
    private final ServiceStub service;

    public CredentialServiceClient(ServiceStub service) {
        this.service = service;
    }

    @Override
    public IInterface getService() {
        return service;
    }
}
