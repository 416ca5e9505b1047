package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import com.galtevia.forecast.map.data.OverlayParameterType;
import java.util.List;

/**
 * The secondary overlay drawn over a forecast layer (particles, arrows, barbs, value grids).
 * Analytics events are picked by ordinal, in this order.
 */
public enum ParticleMode {
    WINDPARTICLES(false, OverlayParameterType.WIND),
    WINDARROWS(false, OverlayParameterType.WIND),
    WINDBARBS(false, OverlayParameterType.WIND),
    WINDVALUEGRID(true, OverlayParameterType.WIND),
    GUSTBARBS(false, OverlayParameterType.GUSTS),
    GUSTVALUEGRID(true, OverlayParameterType.GUSTS),
    GUST_INHERITED_FROM_WIND(false, OverlayParameterType.GUSTS),
    TEMPERATUREVALUEGRID(true, OverlayParameterType.TEMPERATURE),
    PRECIPITATIONVALUEGRID(true, OverlayParameterType.RAIN),
    PRECIPITATIONTYPE(false, OverlayParameterType.RAIN),
    NONE(false, OverlayParameterType.TEMPERATURE, OverlayParameterType.RAIN);

    /** The forecast parameters it can be drawn over (the map menu's overlay popup lists it under them). */
    public final Set<OverlayParameterType> settings;
    /**
     * Needs the Plus plan (the popup's primary check): the value grids, whose values the built map's
     * overlay shows to Plus users only (OverlayParameterView).
     */
    public final boolean requiresPrimary;
    /** Needs the pro features (the popup's secondary check): no overlay of this version does. */
    public final boolean requiresSecondary;

    ParticleMode(boolean requiresPrimary, OverlayParameterType... settings) {
        this.requiresPrimary = requiresPrimary;
        this.requiresSecondary = false;
        this.settings = Collections.unmodifiableSet(EnumSet.copyOf(Arrays.asList(settings)));
    }

    public static final List<ParticleMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /**
     * The forecast parameter whose tiles this overlay is drawn from: wind and gust overlays read the
     * wind/gust tiles, the temperature grid the temperature tiles, the precipitation overlays the
     * rain/snow tiles; NONE draws nothing and has none.
     */
    public final com.galtevia.data.ParameterType getParameter() {
        switch (this) {
            case TEMPERATUREVALUEGRID:
                return com.galtevia.data.ParameterType.TEMPERATURE;
            case PRECIPITATIONVALUEGRID:
            case PRECIPITATIONTYPE:
                return com.galtevia.data.ParameterType.RAINSNOW;
            case NONE:
                return null;
            default:
                return com.galtevia.data.ParameterType.WINDGUSTS;
        }
    }
}
