package unnamed;

/** Formats the report values shown on map report markers, in the user's units. */
public interface ValueFormatter {
    String formatAmount(Float amount);

    String formatTemperature(Float temperature, boolean withUnit);

    String formatWindSpeed(Float windSpeed, boolean withUnit);
}
