package com.galtevia.data;

import i6.f_2;

import se.a_2;

public enum ParameterType
{
    WINDGUSTS, TEMPERATURE, RAINSNOW, ;
    
    private static final a_2 $ENTRIES = f_2.p(ParameterType.values());
    
    public static a_2 getEntries() {
        return ParameterType.$ENTRIES;
    }
    
    /**
     * Only WINDGUSTS is a wind parameter; TEMPERATURE and RAINSNOW return false.
     */
    public final boolean isWindParameter() {
        return this == ParameterType.WINDGUSTS;
    }
}
