/*
 * Enumerates eight kinds of map marker: three label types, then spots, weather stations, clusters,
 * webcams and reports. getEntries returns them in declaration order from a list built once.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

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
    
    private static final EnumEntries<MapMarkerType> entries;
    
    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
    
    public static EnumEntries<MapMarkerType> getEntries() {
        return MapMarkerType.entries;
    }
}
