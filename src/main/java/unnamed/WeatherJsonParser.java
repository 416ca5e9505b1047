package unnamed;

import com.galtevia.data.PrecipitationType;
import com.galtevia.data.WeatherData;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Reads one hour of weather (forecast, report or current conditions) from its JSON object. Every
 * field is optional; a missing one keeps WeatherData's "unknown" value. Speeds come in m/s and are
 * kept in knots, temperatures come in Kelvin and are kept in degrees Celsius.
 */
public final class WeatherJsonParser {
    private static final float MS_TO_KNOTS = 1.9438444F;
    private static final float KELVIN_OFFSET = 273.15F;

    private WeatherJsonParser() {
    }

    public static WeatherData parseCurrentWeather(JSONObject json) {
        long time = 0L;
        // A missing or unparseable "dtl" leaves the time at 0 instead of failing the whole hour.
        try {
            time = IsoDateParser.parseIso8601(json.getString("dtl"), true).getTimeInMillis();
        } catch (Exception ignored) {
        }
        String pt = json.optString("pt").trim().toLowerCase(Locale.US);
        PrecipitationType precipitationType;
        if ("ra sn".equals(pt)) {
            precipitationType = PrecipitationType.RAINSNOW;
        } else if ("ra".equals(pt)) {
            precipitationType = PrecipitationType.RAIN;
        } else if ("sn".equals(pt)) {
            precipitationType = PrecipitationType.SNOW;
        } else {
            precipitationType = PrecipitationType.UNKNOWN;
        }
        return new WeatherData(time,
                floatOf(json, "ws", MS_TO_KNOTS, 0F),
                floatOf(json, "wg", MS_TO_KNOTS, 0F),
                json.optInt("wd", WeatherData.WIND_DIRECTION_UNKNOWN),
                floatOf(json, "at", 1F, -KELVIN_OFFSET),
                floatOf(json, "fl", 1F, -KELVIN_OFFSET),
                floatOf(json, "ap", 1F, 0F),
                floatOf(json, "wah", 1F, 0F),
                json.optInt("wad", WeatherData.WAVE_DIRECTION_UNKNOWN),
                floatOf(json, "wap", 1F, 0F),
                floatOf(json, "p", 1F, 0F),
                json.optInt("cl", WeatherData.CLOUDCOVER_UNKNOWN),
                json.optInt("rh", WeatherData.HUMIDITY_UNKNOWN),
                precipitationType,
                null);
    }

    private static float floatOf(JSONObject json, String key, float factor, float offset) {
        if (!json.has(key) || json.isNull(key)) {
            return Float.NaN;
        }
        return (float) json.optDouble(key, Double.NaN) * factor + offset;
    }
}
