package unnamed;

/**
 * What the report page's chart shows; the ordinal is the index of the chart's tab (wind speed, air, waves)
 * and is kept in the page's saved state.
 */
public enum WindChartType {
    WINDSPEED,
    AIRTEMPERATURE,
    WAVES
}
