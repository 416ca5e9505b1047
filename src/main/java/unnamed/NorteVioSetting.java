package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The forecast layer shown on the map. Menus, legends and analytics events pick their captions
 * by ordinal, so the order is wind, gusts, temperature, precipitation, none.
 */
public enum NorteVioSetting {
    WIND,
    GUSTS,
    TEMPERATURE,
    RAIN,
    NONE;

    public static final List<NorteVioSetting> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
