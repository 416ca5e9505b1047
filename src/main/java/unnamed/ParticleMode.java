package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The secondary overlay drawn over a forecast layer (particles, arrows, barbs, value grids).
 * Analytics events are picked by ordinal, in this order.
 */
public enum ParticleMode {
    WINDPARTICLES,
    WINDARROWS,
    WINDBARBS,
    WINDVALUEGRID,
    GUSTBARBS,
    GUSTVALUEGRID,
    GUST_INHERITED_FROM_WIND,
    TEMPERATUREVALUEGRID,
    PRECIPITATIONVALUEGRID,
    PRECIPITATIONTYPE,
    NONE;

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
