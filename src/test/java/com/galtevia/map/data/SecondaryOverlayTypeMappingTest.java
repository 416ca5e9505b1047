/*
 * Builds a mapping from an empty map plus two withOverlayType calls and checks what
 * getOverlayTypeFor resolves: the gust entry depends on the boolean argument, and a parameter
 * never set gives NONE.
 */
package com.galtevia.map.data;

import com.galtevia.forecast.map.data.OverlayParameterType;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

import unnamed.ParticleMode;

public class SecondaryOverlayTypeMappingTest {
    private final SecondaryOverlayTypeMapping mapping =
            new SecondaryOverlayTypeMapping(Collections.emptyMap())
                    .withOverlayType(OverlayParameterType.WIND, ParticleMode.WINDBARBS)
                    .withOverlayType(OverlayParameterType.GUSTS, ParticleMode.GUST_INHERITED_FROM_WIND);

    @Test
    public void gustsInheritTheWindOverlayAsGustBarbs() {
        // With true the stored GUST_INHERITED_FROM_WIND resolves to GUSTBARBS, matching wind's
        // WINDBARBS; with false it comes back as stored.
        assertEquals(ParticleMode.GUSTBARBS, mapping.getOverlayTypeFor(OverlayParameterType.GUSTS, true));
        assertEquals(ParticleMode.GUST_INHERITED_FROM_WIND, mapping.getOverlayTypeFor(OverlayParameterType.GUSTS, false));
    }

    @Test
    public void unsetLayerHasNoOverlay() {
        assertEquals(ParticleMode.NONE, mapping.getOverlayTypeFor(OverlayParameterType.RAIN, true));
    }
}
