/*
 * Enumerates three map parameters and exposes them through getEntries in declaration order. Only
 * WINDGUSTS counts as a wind parameter in isWindParameter.
 */
package com.galtevia.data;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ParameterType
{
    WINDGUSTS, TEMPERATURE, RAINSNOW, ;
    
    private static final EnumEntries<ParameterType> $ENTRIES = EnumEntriesKt.enumEntries(ParameterType.values());
    
    public static EnumEntries<ParameterType> getEntries() {
        return ParameterType.$ENTRIES;
    }
    
    public final boolean isWindParameter() {
        return this == ParameterType.WINDGUSTS;
    }
}
