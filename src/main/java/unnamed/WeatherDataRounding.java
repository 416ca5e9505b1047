package unnamed;

import com.galtevia.data.WeatherData;

/**
 * Rounds an hour of forecast to a step (the hourly forecast that MultiRoleHelper interpolates
 * from the 3-hourly one shows values to 0.1): every measured float value (wind, gusts,
 * temperatures, air pressure, wave height and period, precipitation) becomes the nearest multiple
 * of the step; missing values (NaN), directions, cloud cover, humidity, precipitation type and
 * tide stay as they are.
 */
public final class WeatherDataRounding {

    private WeatherDataRounding() {
    }

    public static WeatherData rounded(WeatherData hour, float step) {
        return new WeatherData(hour.getDateUTC(),
                round(hour.getWindSpeed(), step),
                round(hour.getGustsSpeed(), step),
                hour.getWindDirection(),
                round(hour.getAirTemperature(), step),
                round(hour.getFeelsLikeTemperature(), step),
                round(hour.getAirPressure(), step),
                round(hour.getWaveHeight(), step),
                hour.getWaveDirection(),
                round(hour.getWavePeriod(), step),
                round(hour.getPrecipitation(), step),
                hour.getCloudCover(),
                hour.getRelativeHumidity(),
                hour.getPrecipitationType(),
                hour.getTide());
    }

    static float round(float value, float step) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return value;
        }
        return Math.round(value / step) * step;
    }
}
