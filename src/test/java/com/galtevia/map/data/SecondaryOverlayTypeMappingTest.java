package com.galtevia.map.data;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

import unnamed.NorteVioSetting;
import unnamed.ParticleMode;

public class SecondaryOverlayTypeMappingTest {
    private final SecondaryOverlayTypeMapping mapping =
            new SecondaryOverlayTypeMapping(Collections.emptyMap())
                    .withOverlayType(NorteVioSetting.WIND, ParticleMode.WINDBARBS)
                    .withOverlayType(NorteVioSetting.GUSTS, ParticleMode.GUST_INHERITED_FROM_WIND);

    @Test
    public void gustsInheritTheWindOverlayAsGustBarbs() {
        assertEquals(ParticleMode.GUSTBARBS, mapping.getOverlayTypeFor(NorteVioSetting.GUSTS, true));
        assertEquals(ParticleMode.GUST_INHERITED_FROM_WIND, mapping.getOverlayTypeFor(NorteVioSetting.GUSTS, false));
    }

    @Test
    public void unsetLayerHasNoOverlay() {
        assertEquals(ParticleMode.NONE, mapping.getOverlayTypeFor(NorteVioSetting.RAIN, true));
    }
}
