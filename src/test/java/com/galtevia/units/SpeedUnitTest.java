package com.galtevia.units;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Wind speeds are kept in knots and shown in the unit the settings name. */
public class SpeedUnitTest {

    @Test
    public void knotsConvertToTheChosenUnit() {
        assertEquals(18.52f, SpeedUnit.KILOMETERSPERHOUR.fromKnots(10f), 0.001f);
        assertEquals(5.144f, SpeedUnit.METERSPERSECOND.fromKnots(10f), 0.001f);
        // a force covers its lower bound up to the next one
        assertEquals(3f, SpeedUnit.BEAUFORT.fromKnots(10.9f), 0f);
        assertEquals(4f, SpeedUnit.BEAUFORT.fromKnots(11f), 0f);
        assertEquals(12f, SpeedUnit.BEAUFORT.fromKnots(70f), 0f);
        assertEquals(11, SpeedUnit.Companion.getMinimumKnots(4.9));
    }
}
