/*
 * Defines the ways a wind direction can be shown, each with a short label, and looks up a constant
 * by its label through the Companion.
 */
package com.galtevia.units;

import java.util.Locale;

import unnamed.ArgumentChecks;
import unnamed.EnumEntriesFactory;
import unnamed.EnumIterator;
import unnamed.EnumValueList;
import unnamed.EnumValues;
import unnamed.HashUtils;

public enum WindDirection {
    ARROW,
    DEGREES,
    DIRECTION;

    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    public final String getCommonLabel() {
        final WindDirection windDirection;
        windDirection = this;
        // ARROW gives "arrow" and DEGREES gives "deg". Every other constant, which means
        // DIRECTION, gives "dir".
        return windDirection == ARROW ? "arrow" : windDirection == DEGREES ? "deg" : "dir";
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final WindDirection getValue(String str) {
            // Returns the first constant whose label equals the normalized input, or null when the
            // input is null or matches no label.
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                WindDirection unit = (WindDirection) it.next();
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
}
