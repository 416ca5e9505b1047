package com.galtevia.data;

import i6.f_2;

import se.a_2;

public enum AppUpsellState
{
    FREE,
    PRO,
    PLUS;
    
    /**
     * Built once at class initialisation from values(), in declaration order.
     */
    private static final a_2 entries;
    
    static {
        entries = f_2.p(values());
    }
    
    public static a_2 getEntries() {
        return AppUpsellState.entries;
    }
}
