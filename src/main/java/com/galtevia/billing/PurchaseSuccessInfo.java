package com.galtevia.billing;

import com.galtevia.data.GalteviaProduct;

/**
 * A completed purchase as the product page hears of it (TypedHolder kind 12): which product line
 * was bought; null when the purchase names no known product.
 */
public final class PurchaseSuccessInfo {
    private final GalteviaProduct productType;

    public PurchaseSuccessInfo(GalteviaProduct productType) {
        this.productType = productType;
    }

    public GalteviaProduct getProductType() {
        return productType;
    }
}
