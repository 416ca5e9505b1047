/*
 * Holds the outcome of a successful purchase as an immutable value: a product id, a purchase
 * token, the matched GalteviaProduct and a flag for whether it is a new purchase. The constructor
 * rejects null for the three references. equals, hashCode and toString all cover the same four
 * fields, so two instances built from equal values compare equal and hash alike.
 */
package com.galtevia.service.subscriptions;

import unnamed.HashUtils;
import com.galtevia.data.GalteviaProduct;
import unnamed.ArgumentChecks;

public final class PurchaseSuccessInfo {
    public static final int $stable = 0;
    private final String productId;
    private final String purchaseToken;
    private final GalteviaProduct galteviaProduct;
    private final boolean isNewGalteviaProductPurchase;

    public PurchaseSuccessInfo(String productId, String purchaseToken, GalteviaProduct galteviaProduct, boolean isNewGalteviaProductPurchase) {
        // Calling getClass() on a null argument throws NullPointerException, so construction fails
        // at once if productId, purchaseToken or galteviaProduct is null. The boolean needs no
        // check.
        productId.getClass();
        purchaseToken.getClass();
        galteviaProduct.getClass();
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.galteviaProduct = galteviaProduct;
        this.isNewGalteviaProductPurchase = isNewGalteviaProductPurchase;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getPurchaseToken() {
        return purchaseToken;
    }

    public final GalteviaProduct getGalteviaProduct() {
        return galteviaProduct;
    }

    /**
     * Returns the same field as getProductId.
     */
    public final String component1() {
        return productId;
    }

    public final boolean isNewGalteviaProductPurchase() {
        return isNewGalteviaProductPurchase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PurchaseSuccessInfo)) {
            return false;
        }
        PurchaseSuccessInfo info = (PurchaseSuccessInfo) o;
        if (!ArgumentChecks.areEqual(productId, info.productId)) {
            return false;
        }
        if (!ArgumentChecks.areEqual(purchaseToken, info.purchaseToken)) {
            return false;
        }
        // The product is compared by identity with !=, not with equals, unlike the two strings
        // above.
        if (galteviaProduct != info.galteviaProduct) {
            return false;
        }
        return isNewGalteviaProductPurchase == info.isNewGalteviaProductPurchase;
    }

    @Override
    public final int hashCode() {
        // The hash is built as ((productId·31 + token)·31 + product)·31 + flag. For example, with
        // hashes 1, 2 and 3 and a true flag (Boolean.hashCode gives 1231): (1·31+2)·31 = 1023,
        // then (3+1023)·31 = 31806, and 31806 + 1231 = 33037.
        int h = (productId.hashCode() * 31 + purchaseToken.hashCode()) * 31;
        int i = (galteviaProduct.hashCode() + h) * 31;
        return Boolean.hashCode(isNewGalteviaProductPurchase) + i;
    }

    @Override
    public final String toString() {
        String productId = this.productId;
        String purchaseToken = this.purchaseToken;
        GalteviaProduct galteviaProduct = this.galteviaProduct;
        boolean isNewGalteviaProductPurchase = this.isNewGalteviaProductPurchase;
        return HashUtils.builderOf("PurchaseSuccessInfo(productId=", productId, ", purchaseToken=", purchaseToken, ", galteviaProduct=").append(galteviaProduct).append(", isNewGalteviaProductPurchase=").append(isNewGalteviaProductPurchase).append(")").toString();
    }
}
