package unnamed;

import android.content.Context;

import com.galtevia.data.ParameterType;
import com.galtevia.data.maps.IDataTile;
import com.galtevia.forecast.map.data.OverlayParameterType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;

/**
 * The texts of the map picker's forecast row (MapPickerPanel.bindForecast): the forecast time the
 * map shows, and the forecast layer's value at the picked point with its unit, in the user's units.
 */
public final class PickerTexts {
    private static final double KNOTS_PER_METER_PER_SECOND = 1.943844;

    private PickerTexts() {
    }

    /** The weekday and time of {@code time} in {@code zone} (the spot's or the device's), e.g. "Mon 14:00". */
    public static String formatForecastTime(Context context, long time, TimeZone zone) {
        Date date = new Date(time);
        SimpleDateFormat day = new SimpleDateFormat("EEE", Locale.getDefault());
        DateFormat clock = android.text.format.DateFormat.getTimeFormat(context);
        if (zone != null) {
            day.setTimeZone(zone);
            clock.setTimeZone(zone);
        }
        return day.format(date) + " " + clock.format(date);
    }

    /**
     * The value of {@code setting}'s layer at {@code point} read from {@code tiles}, as the value text
     * and its unit text; null where the tiles hold no value there (or the setting shows no forecast).
     * Wind is the length of the (u, v) vector and gusts the w value, both m/s in the tiles; rain is
     * stored as a logarithm (see ValueMapper.getPrecipitation). {@code mode} and {@code flag} only
     * choose the row's icon, which the panel picks itself.
     */
    public static Pair buildOverlayItem(Context context, MercatorPoint point, IDataTile tiles, OverlayParameterType setting,
            int mode, UnitFormatter formatter, boolean flag) {
        if (tiles == null || formatter == null || setting == null) {
            return null;
        }
        ParameterType type = setting.getParameterType();
        if (type == null) {
            return null;
        }
        IDataTile.UVWResult sample = ValueMapper.readSample(point.x, point.y, tiles, type, new IDataTile.UVWResult());
        if (!sample.isValid()) {
            return null;
        }
        switch (setting) {
            case WIND:
            case GUSTS: {
                double metersPerSecond = setting == OverlayParameterType.GUSTS ? sample.getW()
                        : Math.sqrt(sample.getU() * sample.getU() + sample.getV() * sample.getV());
                float knots = (float) (metersPerSecond * KNOTS_PER_METER_PER_SECOND);
                return new Pair(formatter.formatSpeedValue(knots, false), formatter.getSpeedUnitLabel(formatter.speedUnit.fromKnots(knots) != 1.0f));
            }
            case TEMPERATURE:
                return new Pair(formatter.formatTemperature(sample.getU(), false),
                        formatter.temperatureUnits[formatter.temperatureUnit.ordinal()]);
            case RAIN: {
                float millimeters = (float) Math.max(Math.exp(sample.getU()), 0.0d);
                return new Pair(formatter.formatNumber(millimeters, true), "mm");
            }
            default:
                return null;
        }
    }
}
