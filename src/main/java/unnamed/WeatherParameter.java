package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The weather parameter that the map's report markers show (the map menu's report choices, in
 * this order: wind, temperature, air pressure, waves). Saved map state keeps its name.
 */
public enum WeatherParameter {
    WIND,
    TEMPERATURE,
    AIR_PRESSURE,
    WAVES;

    /** All parameters in declaration order (Kotlin's enum entries, as the callers read them). */
    public static final List<WeatherParameter> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final List<WeatherParameter> entries = ENTRIES;

    /** The parameter's key in analytics events: its name in lower case ("wind", "air_pressure"). */
    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
