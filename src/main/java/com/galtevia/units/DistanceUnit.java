/*
 * Defines two systems of distance units, each with a label. It converts kilometres into the
 * system's larger unit and looks up a constant by its label.
 */
package com.galtevia.units;

import java.util.Locale;

import unnamed.ArgumentChecks;
import unnamed.EnumEntriesFactory;
import unnamed.EnumIterator;
import unnamed.EnumValueList;
import unnamed.EnumValues;
import unnamed.HashUtils;

public enum DistanceUnit {
    METRIC,
    IMPERIAL;

    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    public final String getCommonLabel() {
        String str;
        if (this == IMPERIAL) {
            str = "imperial";
        } else {
            str = "metric";
        }
        return str;
    }

    public final float fromKmToLargeUnit(float x) {
        // Imperial divides by 1.60934 km per mile, so 10 km gives about 6.21. Metric returns the
        // kilometres unchanged.
        return IMPERIAL == this ? x / 1.60934f : x;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final DistanceUnit getValue(String str) {
            // Returns the first constant whose label equals the normalized input, or null when the
            // input is null or matches no label.
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                DistanceUnit unit = (DistanceUnit) it.next();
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
