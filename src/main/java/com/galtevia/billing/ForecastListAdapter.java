/*
 * Builds a lookup table from Product ordinals to case numbers: 1 for ADFREE and 2 for SUPPORTER.
 * Every other product keeps 0.
 */
package com.galtevia.billing;

import com.galtevia.data.Product;

public abstract class ForecastListAdapter
{
    public static final int[] $SwitchMap$com$galtevia$data$Product;

    static {
        int[] ordinals = new int[Product.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError leaves only that slot at 0.
        try {
            ordinals[Product.ADFREE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Product.SUPPORTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galtevia$data$Product = ordinals;
    }
}
