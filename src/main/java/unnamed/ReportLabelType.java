package unnamed;

/** What a map report marker shows: wind, temperature, precipitation amount, or no label. */
public enum ReportLabelType {
    WIND,
    TEMPERATURE,
    AMOUNT,
    NONE
}
