package com.galtevia.data;

import i6.f_2;

import se.a_2;

/**
 * Inserting a constant mid-list shifts the ordinals of every constant after it.
 */
public enum MapMarkerType
{
    PPL_LABEL,
    COUNTRY_LABEL,
    REGION_LABEL,
    SPOT,
    WEATHERSTATION,
    CLUSTER,
    WEBCAM,
    REPORT;
    
    private static final a_2 entries;
    
    static {
        entries = f_2.p(values());
    }
    
    public static a_2 getEntries() {
        return MapMarkerType.entries;
    }
}
