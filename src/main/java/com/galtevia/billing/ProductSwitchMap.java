/*
 * Maps Product ordinals to case numbers: 1 for ADFREE, 2 for SUPPORTER and 3 for PLUS. Any other
 * product keeps 0.
 */
package com.galtevia.billing;

import com.galtevia.data.Product;

public abstract class ProductSwitchMap {
    public static final int[] $SwitchMap$com$galtevia$data$Product;

    static {
        int[] ordinals = new int[Product.values().length];
        // A NoSuchFieldError for one constant is swallowed, so the remaining entries are still
        // filled.
        try {
            ordinals[Product.ADFREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Product.SUPPORTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Product.PLUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galtevia$data$Product = ordinals;
    }
}
