package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.Product;
import com.galtevia.data.user.UserInformation;

/**
 * The outcome of handing the store's purchases (entitlements) to the backend for a signed-in user:
 * whether it went through, the error when not (a purchase that belongs to another user is a
 * GalteviaWrongAssociatedUserException), the user the purchase was associated with before, and the
 * product the purchases unlock. The login flow turns it into its LoginResult.
 */
public final class EntitlementSyncResult {
    public final boolean success;
    public final GalteviaException error;
    public final UserInformation userInformation;
    public final Product product;

    public EntitlementSyncResult(boolean success, GalteviaException error, UserInformation userInformation, Product product) {
        this.success = success;
        this.error = error;
        this.userInformation = userInformation;
        this.product = product;
    }
}
