package unnamed;

import com.galtevia.data.MapMarker;
import com.galtevia.data.WeatherData;
import com.galtevia.forecast.map.data.ReportMarkerType;
import com.galtevia.map.marker.MapMarkerProps;

/**
 * The measured values a report marker on the map labels (the marker icon role of
 * MultiTypeDelegate), read from the marker's last weather report. A value the station did not
 * measure (NaN or the unknown direction) is null, so its label is left out.
 */
public final class ReportValues {
    public final Float windSpeed;
    public final Integer windDirection;
    public final Float temperature;
    public final Float amount;

    public ReportValues(Float windSpeed, Integer windDirection, Float temperature, Float amount) {
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.temperature = temperature;
        this.amount = amount;
    }

    /** The marker's report values, or null for a marker without a weather report. */
    public static ReportValues of(MapMarker marker) {
        WeatherData data = marker.getWeatherData();
        if (data == null) {
            return null;
        }
        int direction = data.getWindDirection();
        return new ReportValues(measured(data.getWindSpeed()),
                direction == WeatherData.WIND_DIRECTION_UNKNOWN ? null : direction,
                measured(data.getAirTemperature()), measured(data.getPrecipitation()));
    }

    /** What the marker's label shows: the map's report markers show wind; null without a report type. */
    public static ReportLabelType labelType(MapMarkerProps props) {
        ReportMarkerType type = props.getReportMarkerType();
        if (type == null) {
            return null;
        }
        return ReportLabelType.WIND;
    }

    private static Float measured(float value) {
        return Float.isNaN(value) ? null : value;
    }
}
