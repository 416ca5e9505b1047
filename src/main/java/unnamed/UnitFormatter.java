/*
 * Turns weather values into display strings in the units the user picked. Values arrive in base
 * units (hPa, Celsius, meters, knots) and are converted by the unit enums before formatting. The
 * constructor loads localized label arrays, calls loadUnits to copy the current unit choices from
 * settings, then registers itself for preference changes so that later edits reload them. Label
 * arrays are indexed by enum ordinal, so each resource array's order must match its enum's
 * declaration order. Most formatters return "" or null for a null value instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.ImageView;

import com.studioeleven.galtevia.R;
import com.galtevia.data.WeatherData;
import com.galtevia.units.AirPressureUnit;
import com.galtevia.units.CloudCover;
import com.galtevia.units.DistanceUnit;
import com.galtevia.units.HeightUnit;
import com.galtevia.units.PrecipitationUnit;
import com.galtevia.units.SpeedUnit;
import com.galtevia.units.TemperatureUnit;
import com.galtevia.units.WindDirection;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UnitFormatter implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;
    public final WindDataSource settings;
    public final DecimalFormat integerFormat;
    public final DecimalFormat oneDecimalFormat;
    /**
     * Indexed by SpeedUnit ordinal, as are speedUnitsPlural and the other label arrays by their
     * own enums.
     */
    public final String[] speedUnitsSingular;
    public final String[] speedUnitsPlural;
    public SpeedUnit speedUnit;
    public final String[] temperatureUnits;
    public TemperatureUnit temperatureUnit;
    public final String[] airPressureUnits;
    public AirPressureUnit airPressureUnit;
    public final String[] precipitationUnits;
    public PrecipitationUnit precipitationUnit;
    public final String[] windDirections;
    public WindDirection windDirection;
    public final String[] heightUnits;
    public HeightUnit heightUnit;
    public DistanceUnit distanceUnit;
    /**
     * Default-locale integer format, used only for degree headings.
     */
    public final NumberFormat integerInstance;
    public final String[] cloudCoverLabels;
    public CloudCover cloudCover;
    /**
     * Copied from preferences in loadUnits and not read by the methods here.
     */
    public boolean feelsLikeEnabled;

    public UnitFormatter(Context context, WindDataSource settings) {
        // The getClass calls throw NullPointerException for a null argument.
        context.getClass();
        settings.getClass();
        this.context = context;
        this.settings = settings;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 2.5 prints as "3" rather than
        // "2".
        integerFormat = new DecimalFormat("###0");
        integerFormat.setRoundingMode(RoundingMode.HALF_UP);
        // With HALF_UP, 0.25 prints as "0.3" instead of the HALF_EVEN "0.2".
        oneDecimalFormat = new DecimalFormat("###0.0");
        oneDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        Resources resources = context.getResources();
        String[] strArraySingular = resources.getStringArray(R.array.speed_unit_label);
        strArraySingular.getClass();
        this.speedUnitsSingular = strArraySingular;
        String[] strArrayPlural = resources.getStringArray(R.array.speed_unit_plural_label);
        strArrayPlural.getClass();
        this.speedUnitsPlural = strArrayPlural;
        String[] strArrayTemperature = resources.getStringArray(R.array.temperature_unit_label);
        strArrayTemperature.getClass();
        this.temperatureUnits = strArrayTemperature;
        String[] strArrayAirPressure = resources.getStringArray(R.array.air_pressure_unit_label);
        strArrayAirPressure.getClass();
        this.airPressureUnits = strArrayAirPressure;
        String[] strArrayPrecipitation = resources.getStringArray(R.array.precipitation_unit_label);
        strArrayPrecipitation.getClass();
        this.precipitationUnits = strArrayPrecipitation;
        String[] strArrayDirection = resources.getStringArray(R.array.direction_cardinal_unit_label);
        strArrayDirection.getClass();
        this.windDirections = strArrayDirection;
        String[] strArrayHeight = resources.getStringArray(R.array.height_unit_label);
        strArrayHeight.getClass();
        this.heightUnits = strArrayHeight;
        String[] strArrayCloudCover = resources.getStringArray(R.array.cloud_coverage_label);
        strArrayCloudCover.getClass();
        this.cloudCoverLabels = strArrayCloudCover;
        // Unit fields start null and the formatters throw when a unit is null, so they must be
        // loaded before any formatting.
        loadUnits();
        // Android keeps only a weak reference to registered listeners, so reloads happen only
        // while this formatter is still referenced elsewhere.
        prefs.registerOnSharedPreferenceChangeListener(this);
        NumberFormat integerInstance = NumberFormat.getIntegerInstance();
        integerInstance.getClass();
        this.integerInstance = integerInstance;
    }

    /**
     * Returns "" for null. Otherwise it gives the converted value, a hair space (U+200A) and the
     * unit label, formatted with the default locale's decimal separator.
     */
    public final String formatAirPressure(Float value) {
        if (value == null) {
            return "";
        }
        if (this.airPressureUnit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airPressureUnit");
            throw null;
        }
        String[] units = this.airPressureUnits;
        if (units == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAirPressureUnits");
            throw null;
        }
        if (this.airPressureUnit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airPressureUnit");
            throw null;
        }
        // The label comes from the array slot matching the unit's ordinal.
        String str = units[this.airPressureUnit.ordinal()];
        str.getClass();
        AirPressureUnit unit = this.airPressureUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("airPressureUnit");
            throw null;
        }
        float converted = unit.fromHPa(value.floatValue());
        // Only INHG keeps two decimals; every other unit is rounded to a whole number, so 1013.25
        // hPa shown in hPa prints as "1013".
        if (unit == AirPressureUnit.INHG) {
            return String.format(Locale.getDefault(), "%.2f\u200a%s", Arrays.copyOf(new Object[]{Float.valueOf(converted), str}, 2));
        }
        return String.format(Locale.getDefault(), "%.0f\u200a%s", Arrays.copyOf(new Object[]{Float.valueOf(converted), str}, 2));
    }

    /**
     * Returns null for a null unit, a null or invalid heading, or any WindDirection value other
     * than DEGREES and DIRECTION.
     */
    public final String formatWindDirection(Integer num, WindDirection unit) {
        if (unit == null) {
            return null;
        }
        switch (unit) {
            case DEGREES:
                if (num == null) {
                    return null;
                }
                if (!HeadingHelper.isValidHeading(num)) {
                    return null;
                }
                long heading = num.intValue();
                // Appends a degree sign, so 270 becomes "270°".
                return Intrinsics.stringPlus(this.integerInstance.format(heading), "°");
            case DIRECTION:
                if (num == null) {
                    return null;
                }
                if (!HeadingHelper.isValidHeading(num)) {
                    return null;
                }
                String[] directions = this.windDirections;
                if (directions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("windDirections");
                    throw null;
                }
                // The heading code is treated as 1-based, hence the minus one when indexing
                // windDirections.
                int headingCode = HeadingHelper.toHeadingCode(num);
                return directions[headingCode - 1];
            default:
                return null;
        }
    }

    /**
     * Neither pattern has grouping, so 1234.56 becomes "1234.6" with one decimal and "1235"
     * without.
     */
    public final String formatNumber(float value, boolean isOneDecimal) {
        NumberFormat numberFormat;
        if (isOneDecimal) {
            numberFormat = this.oneDecimalFormat;
            if (numberFormat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oneDecimalFormat");
                throw null;
            }
        } else {
            numberFormat = this.integerFormat;
            if (numberFormat == null) {
                Intrinsics.throwUninitializedPropertyAccessException("integerFormat");
                throw null;
            }
        }
        String format = numberFormat.format(value);
        format.getClass();
        return format;
    }

    /**
     * Converts from Celsius and returns the bare number without a unit label. A null value gives
     * "".
     */
    public final String formatTemperature(Float value, boolean oneDecimal) {
        if (value == null) {
            return "";
        }
        if (this.temperatureUnit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureUnit");
            throw null;
        }
        TemperatureUnit unit = this.temperatureUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("temperatureUnit");
            throw null;
        }
        float converted = unit.fromCelsius(value);
        return formatNumber(converted, oneDecimal);
    }

    /**
     * Converts from meters and appends a hair space and the height label. A null value gives "".
     */
    public final String formatWaveHeight(Float value, boolean oneDecimal) {
        if (value == null) {
            return "";
        }
        String[] units = this.heightUnits;
        if (units == null) {
            Intrinsics.throwUninitializedPropertyAccessException("distanceUnits");
            throw null;
        }
        HeightUnit unit = this.heightUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("waveHeightUnit");
            throw null;
        }
        String waveHeightLabel = units[unit.ordinal()];
        unit = this.heightUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("waveHeightUnit");
            throw null;
        }
        float metersToUnits = unit.fromMeters(value);
        boolean useOneDecimal = false;
        // Values under 10 in the chosen unit always get one decimal, so 4.2 prints "4.2". Larger
        // values get one only on request, so 12.4 prints "12" when oneDecimal is false.
        if (metersToUnits < 10.0d || oneDecimal) {
            useOneDecimal = true;
        }
        if (useOneDecimal) {
            return String.format(Locale.getDefault(), "%.1f\u200a%s", Arrays.copyOf(new Object[]{Double.valueOf(metersToUnits), waveHeightLabel}, 2));
        } else {
            return String.format(Locale.getDefault(), "%.0f\u200a%s", Arrays.copyOf(new Object[]{Double.valueOf(metersToUnits), waveHeightLabel}, 2));
        }
    }

    /**
     * Converts from knots and returns the bare number. A null value gives null, not "".
     */
    public final String formatSpeedValue(Float value, boolean oneDecimal) {
        if (value == null) {
            return null;
        }
        if (this.speedUnit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speedUnit");
            throw null;
        }
        SpeedUnit unit = this.speedUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speedUnit");
            throw null;
        }
        float knotsToUnit = unit.fromKnots(value);
        // Beaufort values are always formatted as whole numbers, even when a decimal is requested.
        return formatNumber(knotsToUnit, oneDecimal && unit != SpeedUnit.BEAUFORT);
    }

    /**
     * The int is treated as knots. Values of 999 and above show the infinity sign, so 12 is
     * formatted with its label but 999 prints "∞".
     */
    public final String formatSpeedOrInfinity(int speed) {
        if (speed < 999) {
            return formatSpeed((float) speed, false);
        }
        return "\u221e";
    }

    /**
     * Picks the plural or singular label array, then takes the entry at the speed unit's ordinal.
     */
    public final String getSpeedUnitLabel(boolean plural) {
        if (plural) {
            String[] units = this.speedUnitsPlural;
            if (units == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSpeedUnitsPlural");
                throw null;
            }
            SpeedUnit unit = this.speedUnit;
            if (unit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speedUnit");
                throw null;
            }
            return units[unit.ordinal()];
        }
        String[] units = this.speedUnitsSingular;
        if (units == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpeedUnitsSingular");
            throw null;
        }
        SpeedUnit unit = this.speedUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speedUnit");
            throw null;
        }
        return units[unit.ordinal()];
    }

    /**
     * The value is converted here only to choose the label, and formatSpeedValue converts it again
     * from knots for the printed number.
     */
    public final String formatSpeed(Float value, boolean oneDecimal) {
        if (value == null) {
            return null;
        }
        SpeedUnit unit = this.speedUnit;
        if (unit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speedUnit");
            throw null;
        }
        float converted = unit.fromKnots(value);
        // Singular is used only when the unrounded converted value is exactly 1.0, so 1.04 prints
        // "1" with the plural label.
        return formatSpeedValue(value, oneDecimal) + "\u200a" + getSpeedUnitLabel(((double) converted) != 1.0d);
    }

    /**
     * Gives degrees followed by the cardinal label in parentheses; null for a heading that is not
     * valid.
     */
    public final String formatWindDirections(Integer num) {
        // The DEGREES call screens out null and invalid headings first, so the DIRECTION call
        // below gets a heading that passed the same checks.
        String degrees = formatWindDirection(num, WindDirection.DEGREES);
        if (degrees == null) {
            return null;
        }
        return degrees + " (" + formatWindDirection(num, WindDirection.DIRECTION) + ')';
    }

    public final void loadUnits() {
        // settings must be an AppPreferences instance, or this cast throws ClassCastException.
        AppPreferences wdSettings = (AppPreferences) this.settings;
        this.speedUnit = wdSettings.getSpeedUnit();
        this.temperatureUnit = wdSettings.getTemperatureUnit();
        this.airPressureUnit = wdSettings.getAirPressureUnit();
        this.precipitationUnit = wdSettings.getPrecipitationUnit();
        this.cloudCover = wdSettings.getCloudCover();
        this.windDirection = wdSettings.getWindDirection();
        this.heightUnit = wdSettings.getHeightUnit();
        this.distanceUnit = wdSettings.getDistanceUnit();
        SharedPreferences sharedPreferences = wdSettings.preferences;
        // When the feels-like key is absent, the expert-mode flag is used instead, and false when
        // both are absent.
        this.feelsLikeEnabled = sharedPreferences.getBoolean("preference_key_enable_feels_like_temperature", sharedPreferences.getBoolean("preference_key_expert_mode", false));
    }

    /**
     * Checks its arguments for null and requires cloud cover and precipitation settings to be
     * loaded. It then forwards both views, the flag and the forecast hour to WeatherIconBinder
     * with the current cloud cover, precipitation unit and labels.
     */
    public final void bindCloudCoverViews(ImageView imageView, ImageView imageView2, boolean flag, com.galtevia.data.WeatherData forecastHour) {
        imageView.getClass();
        imageView2.getClass();
        forecastHour.getClass();
        if (this.cloudCover == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cloudCover");
            throw null;
        }
        CloudCover cloudCover = this.cloudCover;
        if (this.precipitationUnit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("precipitationUnit");
            throw null;
        }
        PrecipitationUnit precipitationUnit = this.precipitationUnit;
        if (this.precipitationUnits == null) {
            Intrinsics.throwUninitializedPropertyAccessException("labelsPrecipitation");
            throw null;
        }
        WeatherIconBinder.bindWeatherIcons(
                imageView, null, imageView2, false,
                null, cloudCover,
                precipitationUnit,
                this.precipitationUnits, flag, false, forecastHour);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        sharedPreferences.getClass();
        List unitPreferenceKeys = AppPreferences.UNIT_PREFERENCE_KEYS;
        // Any key starting with "preference_key_" (case-sensitive) reloads every unit at once. A
        // null key or any other key is ignored.
        if (key != null && StringsKt.startsWith(key, "preference_key_", false)) {
            loadUnits();
        }
    }
}
