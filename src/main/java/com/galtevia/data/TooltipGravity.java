package com.galtevia.data;

import i6.f_2;

import se.a_2;

public enum TooltipGravity
{
    TOP,
    RIGHT,
    BOTTOM,
    LEFT;
    
    /**
     * Filled once from values(), which returns TOP, RIGHT, BOTTOM, LEFT in that order.
     */
    private static final a_2 entries;
    
    static {
        entries = f_2.p(values());
    }
    
    public static a_2 getEntries() {
        return TooltipGravity.entries;
    }
}
