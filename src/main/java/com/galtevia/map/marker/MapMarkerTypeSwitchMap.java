/*
 * Builds a static table from each MapMarkerType ordinal to a fixed case number, from 1 for
 * PPL_LABEL up to 8 for WEBCAM, so a switch can branch on those numbers.
 */
package com.galtevia.map.marker;

import com.galtevia.data.MapMarkerType;

public abstract class MapMarkerTypeSwitchMap {
    public static final int[] $SwitchMap$com$galtevia$data$MapMarkerType;

    static {
        // The array is sized by values(), so every constant has a slot. A constant not listed here
        // keeps 0, and a listed one missing at run time raises NoSuchFieldError, which is caught
        // so only that entry is skipped.
        int[] mapping = new int[MapMarkerType.values().length];
        try {
            mapping[MapMarkerType.PPL_LABEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapMarkerType.REPORT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapMarkerType.SPOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapMarkerType.WEATHERSTATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapMarkerType.COUNTRY_LABEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapMarkerType.REGION_LABEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapMarkerType.CLUSTER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MapMarkerType.WEBCAM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galtevia$data$MapMarkerType = mapping;
    }
}
