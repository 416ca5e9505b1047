/*
 * Holds a subscription validation outcome: a validity flag, an optional exception, the previous
 * user's information and a product. equals compares the exception and the user null-safely but
 * compares the product by reference. hashCode folds the four fields with multiplier 31, and a null
 * field contributes 0.
 */
package unnamed;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.GalteviaProduct;
import com.galtevia.data.user.UserInformation;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionValidationResult {
    public final boolean isValid;
    public final GalteviaException exception;
    public final UserInformation previousUser;
    public final GalteviaProduct product;

    public SubscriptionValidationResult(boolean z, GalteviaException galteviaException, UserInformation userInformation, GalteviaProduct subscriptionProduct) {
        this.isValid = z;
        this.exception = galteviaException;
        this.previousUser = userInformation;
        this.product = subscriptionProduct;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionValidationResult)) {
            return false;
        }
        SubscriptionValidationResult subscriptionValidationResult = (SubscriptionValidationResult) obj;
        if (this.isValid != subscriptionValidationResult.isValid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exception, subscriptionValidationResult.exception)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousUser, subscriptionValidationResult.previousUser)) {
            return false;
        }
        // Products are equal here only if they are the same reference.
        return this.product == subscriptionValidationResult.product;
    }

    @Override
    public final int hashCode() {
        // Example: isValid true with the other three fields null gives 1231 multiplied by 31 three
        // times, which is 36672721.
        int hashCode = Boolean.hashCode(this.isValid) * 31;
        GalteviaException galteviaException = this.exception;
        int hashCode2 = (hashCode + (galteviaException == null ? 0 : galteviaException.hashCode())) * 31;
        UserInformation userInformation = this.previousUser;
        int hashCode3 = (hashCode2 + (userInformation == null ? 0 : userInformation.hashCode())) * 31;
        GalteviaProduct subscriptionProduct = this.product;
        return hashCode3 + (subscriptionProduct != null ? subscriptionProduct.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text labels the exception and product fields with the names in this literal, not
        // with the field names exception and product.
        return "SubscriptionValidationResult(isValid=" + this.isValid + ", galteviaException=" + this.exception + ", previousUser=" + this.previousUser + ", galteviaProduct=" + this.product + ")";
    }
}
