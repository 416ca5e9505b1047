/*
 * Defines metres and feet for heights, each with a short label. It converts a value in metres into
 * the chosen unit and looks up a constant by its label.
 */
package com.galtevia.units;

import java.util.Locale;

import unnamed.ArgumentChecks;
import unnamed.EnumEntriesFactory;
import unnamed.EnumIterator;
import unnamed.EnumValueList;
import unnamed.EnumValues;
import unnamed.HashUtils;

public enum HeightUnit {
    METERS,
    FEET;


    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    public final String getCommonLabel() {
        String str;
        if (this == FEET) {
            str = "ft";
        } else {
            str = "m";
        }
        return str;
    }

    public final float fromMeters(float x) {
        // Feet multiplies by 3.2808, so 100 m gives 328.08 ft. Metres passes the value through.
        return METERS == this ? x : x * 3.2808f;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final HeightUnit getValue(String str) {
            // Returns the first constant whose label equals the normalized input, or null when the
            // input is null or matches no label.
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                HeightUnit unit = (HeightUnit) it.next();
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
