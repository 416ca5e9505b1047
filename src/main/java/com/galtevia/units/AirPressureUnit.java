/*
 * Lists the supported air pressure units, converts a value in hPa into each, and finds a unit from
 * its display label. Each constant stores how many hPa one of its units equals, and the
 * Companion's lookup compares labels with normalized input.
 */
package com.galtevia.units;

import java.util.Locale;

import unnamed.EnumEntriesFactory;
import unnamed.EnumIterator;
import unnamed.EnumValueList;
import unnamed.EnumValues;
import unnamed.HashUtils;

public enum AirPressureUnit {
    HPA(1f),
    INHG(33.86389f),
    MMHG(1.333f);

    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    /**
     * The number of hPa in one unit, which is 1 for HPA itself.
     */
    private final float factor;

    AirPressureUnit(float factor) {
        this.factor = factor;
    }

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    public final String getCommonLabel() {
        switch (this) {
            case INHG:
                return "inHG";
            case MMHG:
                return "mmHG";
            case HPA:
            default:
                return "hPa";
        }
    }

    /**
     * Divides by the factor, so 1013.25 hPa gives about 29.92 inHg or about 760.1 mmHg.
     */
    public final float fromHPa(float value) {
        return value / factor;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final AirPressureUnit getValue(String str) {
            // Walks the constants in declaration order and returns the first one whose label
            // matches. Null input, or input that matches no label, gives null.
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                AirPressureUnit unit = (AirPressureUnit) it.next();
                // The label and the input go through the same HashUtils.lowerCase call, so labels
                // with capitals, such as "inHG", are normalized the same way as the input.
                String commonLabel = HashUtils.lowerCase(Locale.US, unit.getCommonLabel(), Locale.US);
                String lowerCase = str == null ? null : HashUtils.lowerCase(Locale.US, str, Locale.US);
                if (commonLabel.equals(lowerCase)) {
                    return unit;
                }
            }
        }

        private Companion() {
        }
    }
}
