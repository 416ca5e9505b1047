/*
 * Enumerates the two ways cloud cover can be shown and resolves a constant from a stored label.
 * The Companion's getValue returns the first constant whose label equals the normalized input, or
 * null.
 */
package com.galtevia.units;

import java.util.Locale;

import unnamed.ArgumentChecks;
import unnamed.EnumEntriesFactory;
import unnamed.EnumIterator;
import unnamed.EnumValueList;
import unnamed.EnumValues;
import unnamed.HashUtils;

public enum CloudCover {
    SYMBOL,
    PERCENT;


    private static final EnumValues ENTRIES = EnumEntriesFactory.create(values());

    public static EnumValues getEntries() {
        return ENTRIES;
    }

    public final String getCommonLabel() {
        String str;
        // Only PERCENT maps to "perc". The else branch gives SYMBOL "sym".
        if (this == PERCENT) {
            str = "perc";
        } else {
            str = "sym";
        }
        return str;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final CloudCover getValue(String str) {
            EnumIterator it = new EnumIterator((EnumValueList) getEntries(), (byte) 0);
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                CloudCover unit = (CloudCover) it.next();
                String commonLabel = unit.getCommonLabel();
                // Only the input is normalized with HashUtils.lowerCase under Locale.US. The label
                // is compared as written, so it must already be in that normalized form to match.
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
