/*
 * Defines Celsius and Fahrenheit with one-letter labels. It converts a Celsius value into the
 * chosen unit and looks up a constant by its label.
 */
package com.galtevia.units;

import java.util.Locale;

import unnamed.ArgumentChecks;
import unnamed.EnumEntriesFactory;
import unnamed.EnumIterator;
import unnamed.EnumValueList;
import unnamed.EnumValues;
import unnamed.ErrorReporter;
import unnamed.HashUtils;

public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT;

    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    public final String getCommonLabel() {
        String str;
        if (this == FAHRENHEIT) {
            str = "f";
        } else {
            str = "c";
        }
        return str;
    }

    /**
     * Fahrenheit uses F = C × 9 / 5 + 32, so 20 °C gives 68 and -40 gives -40. Celsius is returned
     * as it is.
     */
    public final float fromCelsius(float x) {
        switch (this) {
            case CELSIUS:
                return x;
            case FAHRENHEIT:
                return x * 9.0f / 5.0f + 32;
            default:
                ErrorReporter.report();
                return 0.0f;
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The constructor is private, so the static Companion field holds the only instance.
         */
        private Companion() {
        }

        public final TemperatureUnit getValue(String value) {
            // Returns the first constant whose label equals the normalized input, or null when the
            // input is null or matches no label.
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                TemperatureUnit unit = (TemperatureUnit) it.next();
                String commonLabel = unit.getCommonLabel();
                String lowerCase = value == null ? null : HashUtils.lowerCase(Locale.US, value, Locale.US);
                if (ArgumentChecks.areEqual(commonLabel, lowerCase)) {
                    return unit;
                }
            }
        }
    }
}
