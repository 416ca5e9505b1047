/*
 * Pairs a product id with an active flag, where equality and hashing rest on the id alone.
 */
package com.galtevia.data;

import java.util.Objects;

/**
 * Container class for in-app product ids and their availability
 */
public final class Sku {
    public static final int $stable = 0;

    private final String productId;
    private final boolean active;

    public Sku(String productId, boolean active) {
        this.productId = productId;
        this.active = active;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final String component1() {
        return this.productId;
    }

    @Override
    public final boolean equals(Object other) {
        // Ignores active, so Sku("x", true) equals Sku("x", false); Objects.equals lets a null
        // productId compare without throwing.
        return (other instanceof Sku) && Objects.equals(((Sku)other).productId, this.productId);
    }

    @Override
    public final int hashCode() {
        // Keyed on productId only, matching equals; it dereferences the id, so it needs a non-null
        // productId.
        return this.productId.hashCode();
    }

    @Override
    public final String toString() {
        return "Sku(productId=" + this.productId + ", active=" + this.active + ')';
    }
}
