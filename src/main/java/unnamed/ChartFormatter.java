/*
 * Builds the lines the touch panel shows for one report. getLabels adds one line per value the
 * report actually has, skipping NaN values, for the chart picked by kind at construction; hasValue
 * is true only when that list is not empty. A report with no values for its chart gives an empty
 * array, and hasValue then gives false.
 */
package unnamed;

import android.content.Context;

import com.galtevia.data.WeatherData;
import com.galtevia.units.WindDirection;
import com.studioeleven.galtevia.R;

import java.util.ArrayList;

/**
 * The values the report chart's panel lists for the touched report, in the user's units: kind 0 (waves
 * chart) the wave height and period, kind 1 (wind chart) the wind with its direction and the gusts, any
 * other kind (air chart) the temperature and the air pressure.
 */
public final class ChartFormatter implements TooltipProvider {

    public final UnitFormatter formatter;

    public final Context context;

    public final byte kind;

    public ChartFormatter(UnitFormatter formatter, Context context, byte kind) {
        this.formatter = formatter;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public boolean hasValue(WeatherData report) {
        // This builds the whole label array just to count it, so it costs as much as getLabels
        // itself.
        return getLabels(report).length > 0;
    }

    @Override
    public String[] getLabels(WeatherData report) {
        ArrayList<String> labels = new ArrayList<>();
        switch (kind) {
            case 0:
                // NaN means the value is missing, and each value is checked on its own, so a
                // report with a wave height but no period gives a single line.
                if (!Float.isNaN(report.getWaveHeight())) {
                    labels.add(context.getString(R.string.parameter_waves) + ": " + formatter.formatWaveHeight(report.getWaveHeight(), true));
                }
                if (!Float.isNaN(report.getWavePeriod())) {
                    // The period goes into the string resource's format argument instead of after
                    // a "name: " prefix like the other lines.
                    labels.add(context.getString(R.string.report_chart_wave_period, formatter.formatNumber(report.getWavePeriod(), false)));
                }
                break;
            case 1:
                if (!Float.isNaN(report.getWindSpeed())) {
                    // The direction text may be null, and then the line ends with the speed and no
                    // trailing space; a report with a direction but no wind speed gives no wind
                    // line.
                    String direction = formatter.formatWindDirection(report.getWindDirection(), WindDirection.DIRECTION);
                    labels.add(context.getString(R.string.parameter_wind_speed) + ": " + formatter.formatSpeed(report.getWindSpeed(), false)
                            + (direction != null ? " " + direction : ""));
                }
                if (!Float.isNaN(report.getGustsSpeed())) {
                    labels.add(context.getString(R.string.map_parameter_gusts) + ": " + formatter.formatSpeed(report.getGustsSpeed(), false));
                }
                break;
            // Covers every kind other than 0 and 1, so kind 2 or -1 both give the air chart.
            default:
                if (!Float.isNaN(report.getAirTemperature())) {
                    labels.add(context.getString(R.string.map_parameter_temperature) + ": " + formatter.formatTemperature(report.getAirTemperature(), true));
                }
                if (!Float.isNaN(report.getAirPressure())) {
                    labels.add(context.getString(R.string.map_parameter_pressure) + ": " + formatter.formatAirPressure(report.getAirPressure()));
                }
                break;
        }
        // Lines keep the order of the checks; a wind report with a speed and NaN gusts gives a
        // one-element array.
        return labels.toArray(new String[0]);
    }
}
