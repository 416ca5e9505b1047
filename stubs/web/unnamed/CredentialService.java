package unnamed;

import android.os.IInterface;

/** Stand-in for Play services blockstore's internal IRestoreCredentialService interface. */
public interface CredentialService extends IInterface {
}
