/*
 * Defines the wind speed units with short labels. It converts knots into each unit, including a
 * lookup of Beaufort force, and gives the reverse: the least number of knots for a force.
 * fromKnots and getMinimumKnots use the same thresholds, so getMinimumKnots(n) passed to
 * BEAUFORT.fromKnots gives n back for each force from 0 to 12. The Companion also resolves a unit
 * from its label.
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

public enum SpeedUnit {
    KNOTS,
    BEAUFORT,
    METERSPERSECOND,
    KILOMETERSPERHOUR,
    MILESPERHOUR;


    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    /**
     * KNOTS, and the default branch, give "kts".
     */
    public final String getCommonLabel() {
        String str;
        switch (this) {
            case METERSPERSECOND:
                str = "ms";
                break;
            case KILOMETERSPERHOUR:
                str = "kmh";
                break;
            case MILESPERHOUR:
                str = "mph";
                break;
            case BEAUFORT:
                str = "bft";
                break;
            case KNOTS:
            default:
                str = "kts";
        }
        return str;
    }

    /**
     * Linear units multiply knots by a factor, so 10 kt gives 11.51 mph, 5.14 m/s or 18.52 km/h.
     * KNOTS keeps the factor 1.
     */
    public final float fromKnots(float input) {
        float factor = 1.0f;
        switch (this) {
            // Each bound is exclusive, so 15 kt passes 11, stops at 16 and gives force 4. 64 kt
            // and above give 12, and NaN fails every check and also gives 12.
            case BEAUFORT:
                // Beaufort number for the given speed in knots
                if (input < 1.0f) {
                    return 0.0f;
                }
                if (input < 4.0f) {
                    return 1.0f;
                }
                if (input < 7.0f) {
                    return 2.0f;
                }
                if (input < 11.0f) {
                    return 3.0f;
                }
                if (input < 16.0f) {
                    return 4.0f;
                }
                if (input < 22.0f) {
                    return 5.0f;
                }
                if (input < 28.0f) {
                    return 6.0f;
                }
                if (input < 34.0f) {
                    return 7.0f;
                }
                if (input < 41.0f) {
                    return 8.0f;
                }
                if (input < 48.0f) {
                    return 9.0f;
                }
                if (input < 56.0f) {
                    return 10.0f;
                }
                if (input < 64.0f) {
                    return 11.0f;
                }
                return 12.0f;
            case MILESPERHOUR:
                factor = 1.151f;
                break;
            case METERSPERSECOND:
                factor = 0.514444f;
                break;
            case KILOMETERSPERHOUR:
                factor = 1.852f;
                break;
            case KNOTS:
                break;
            default:
                ErrorReporter.report();
                return 0.0f;
        }
        return input * factor;
    }


    public static final SpeedUnit.Companion Companion = new SpeedUnit.Companion();

    public static final class Companion {
        /**
         * Truncates the force toward zero, so 4.9 counts as 4 and gives 11 kt. Forces of 12 and
         * above, and those of -1 and below, all give 64.
         */
        public final int getMinimumKnots(float input) {
            int value = (int) input;

            int result = 0;
            switch (value) {
                case 0:
                    result = 0;
                    break;
                case 1:
                    result = 1;
                    break;
                case 2:
                    result = 4;
                    break;
                case 3:
                    result = 7;
                    break;
                case 4:
                    result = 11;
                    break;
                case 5:
                    result = 16;
                    break;
                case 6:
                    result = 22;
                    break;
                case 7:
                    result = 28;
                    break;
                case 8:
                    result = 34;
                    break;
                case 9:
                    result = 41;
                    break;
                case 10:
                    result = 48;
                    break;
                case 11:
                    result = 56;
                    break;
                default:
                    result = 64;
                    break;
            }
            return result;
        }

        public final SpeedUnit getValue(String str) {
            // Returns the first constant whose label equals the normalized input, or null when the
            // input is null or matches no label.
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                SpeedUnit unit = (SpeedUnit) it.next();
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
