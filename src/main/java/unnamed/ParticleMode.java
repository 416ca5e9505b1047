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
}
