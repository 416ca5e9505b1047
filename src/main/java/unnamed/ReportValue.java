package unnamed;

import com.galtevia.data.WeatherData;
import com.galtevia.units.AirPressureUnit;
import com.galtevia.units.HeightUnit;
import com.galtevia.units.TemperatureUnit;

import kotlin.jvm.functions.Function1;

/**
 * One value of a report as the report chart draws it, or null where the report lacks it: kind 0 the wave
 * height in the given HeightUnit, 1 the air temperature in the given TemperatureUnit, 2 the air pressure
 * in the given AirPressureUnit, 3 the wave period (s), 4 the wind speed and 5 the gusts (knots; the chart
 * labels them in the user's unit), 6 the wind and 7 the wave direction (degrees).
 */
public final class ReportValue implements Function1<WeatherData, Float> {

    public final Object unit;

    public final byte kind;

    public ReportValue(Object unit, byte kind) {
        this.unit = unit;
        this.kind = kind;
    }

    @Override
    public Float invoke(WeatherData report) {
        switch (kind) {
            case 0:
                return value(report.getWaveHeight()) == null ? null : ((HeightUnit) unit).fromMeters(report.getWaveHeight());
            case 1:
                return value(report.getAirTemperature()) == null ? null : ((TemperatureUnit) unit).fromCelsius(report.getAirTemperature());
            case 2:
                return value(report.getAirPressure()) == null ? null : ((AirPressureUnit) unit).fromHPa(report.getAirPressure());
            case 3:
                return value(report.getWavePeriod());
            case 4:
                return value(report.getWindSpeed());
            case 5:
                return value(report.getGustsSpeed());
            case 6:
                return direction(report.getWindDirection());
            default:
                return direction(report.getWaveDirection());
        }
    }

    static Float value(float value) {
        return Float.isNaN(value) ? null : value;
    }

    static Float direction(int degrees) {
        return degrees < 0 || degrees > 360 ? null : (float) degrees;
    }
}
