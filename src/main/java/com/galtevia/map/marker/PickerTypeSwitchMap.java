/*
 * Builds a static table mapping MarkerVariant positions 0 to 3 to case numbers 1 to 4.
 */
package com.galtevia.map.marker;

import companions.MarkerVariantCompanion;

import model.MarkerVariant;

public abstract class PickerTypeSwitchMap {
    public static final int[] $SwitchMap$model$MarkerVariant;

    static {
        // The indices are fixed rather than read from ordinal(), so the enum needs at least four
        // values. Only NoSuchFieldError is caught, and reading Companion has no effect on the
        // stored numbers.
        int[] mapping = new int[MarkerVariant.values().length];
        try {
            MarkerVariantCompanion companion = MarkerVariant.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerVariantCompanion companion = MarkerVariant.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerVariantCompanion companion = MarkerVariant.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MarkerVariantCompanion companion = MarkerVariant.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$MarkerVariant = mapping;
    }
}
