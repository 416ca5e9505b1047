package unnamed;

import com.galtevia.data.WeatherData;

/**
 * A weather station's reading as the map picker's report panel shows it (TypedHolder kind 22):
 * the time of the reading, wind direction, speed and gusts, air temperature and pressure, taken
 * from the report marker's WeatherData. A value the reading lacks is NaN (wind direction null).
 */
public final class StationData {
    /** The reading as the marker holds it. */
    public final WeatherData data;
    public final long timestamp;
    public final Integer windDirection;
    public final Float windSpeed;
    public final Float max;
    public final Float temperature;
    public final Float pressure;

    private StationData(WeatherData data) {
        this.data = data;
        this.timestamp = data.getDateUTC();
        this.windDirection = data.getWindDirection() == WeatherData.WIND_DIRECTION_UNKNOWN ? null : data.getWindDirection();
        this.windSpeed = data.getWindSpeed();
        this.max = data.getGustsSpeed();
        this.temperature = data.getAirTemperature();
        this.pressure = data.getAirPressure();
    }

    /** The reading of a report marker's weather data; null without data. */
    public static StationData of(WeatherData data) {
        return data != null ? new StationData(data) : null;
    }
}
