/*
 * Defines precipitation units whose labels come from the constant names. It converts millimetres
 * into each unit and looks up a constant by its label through the Companion.
 */
package com.galtevia.units;

import java.util.Locale;

import unnamed.ArgumentChecks;
import unnamed.EnumEntriesFactory;
import unnamed.EnumIterator;
import unnamed.EnumValueList;
import unnamed.EnumValues;
import unnamed.HashUtils;

public enum PrecipitationUnit {
    MM,
    IN,
    CM;

    public final String getCommonLabel() {
        String str;
        // toString is not overridden in this enum, so the label is the constant's name, such as
        // "MM", passed through HashUtils.lowerCase.
        String name = toString();
        if (name == null) {
            str = null;
        } else {
            str = HashUtils.lowerCase(Locale.US, name, Locale.US);
        }
        return str;
    }

    /**
     * CM divides by 10 and IN by 25.4 mm per inch, so 50.8 mm gives 5.08 cm or 2 in.
     */
    public final float fromMM(float input) {
        float divisor;
        if (this == MM) {
            return input;
        }
        if (this == CM) {
            divisor = 10.0f;
        } else {
            divisor = 25.4f;
        }
        return input / divisor;
    }

    public static final class Companion {
        public final PrecipitationUnit getValue(String str) {
            // Returns the first constant whose label equals the normalized input, or null when the
            // input is null or matches no label.
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                PrecipitationUnit unit = (PrecipitationUnit) it.next();
                String commonLabel = unit.getCommonLabel();
                String lowerCase = str == null ? null : HashUtils.lowerCase(Locale.US, str, Locale.US);
                if (ArgumentChecks.areEqual(commonLabel, lowerCase)) {
                    return unit;
                }
            }
        }

        private Companion() {
        }
    }


    /**
     * ENTRIES is declared after the Companion class, but getValue only reads it when called, so
     * this order does not matter.
     */
    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    public static final Companion Companion = new Companion();
}
