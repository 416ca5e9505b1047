/*
 * Fills one hourly row of the forecast list. The constructor looks up every view once and inflates
 * the wave and tide stubs only for spots that have those features. bind then turns a WeatherData
 * record into time, wind, gust, temperature, feels-like, pressure, cloud, precipitation, wave and
 * tide text, along with arrow rotations and drawable levels. Units, preferences, colours, the spot
 * and a shared Calendar all come from the adapter. bind writes every visible field on each call,
 * so a reused holder carries nothing over from its previous item.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;
import com.galtevia.data.tide.TideEntry;
import com.galtevia.data.tide.TideStage;
import com.galtevia.forecast.ForecastListAdapter;
import com.galtevia.units.WindDirection;

import java.util.Calendar;
import java.util.Locale;
import com.galtevia.data.WeatherData;

public final class ForecastHourViewHolder extends BaseViewHolder {

    public final ForecastAdapter adapter;
    public final TextView hoursText;
    public final ImageView windDirectionImage;
    public final TextView windDirectionDegreeText;
    public final TextView windSpeedText;
    public final TextView gustsSpeedText;
    public final TextView temperatureText;
    /**
     * The temperature layout's background drawable, whose level bind sets from the temperature on
     * each call.
     */
    public final Drawable temperatureBackground;
    public final TextView airPressureText;
    public final ImageView cloudImage;
    public final TextView cloudCoverText;
    public final ImageView precipitationImage;
    public final TextView precipitationText;
    public final TextView tideHeightText;
    public final ImageView waveDirectionImage;
    public final TextView waveDirectionText;
    public final TextView waveHeightText;
    public final TextView wavePeriodText;
    public final TextView feelsLikeText;

    /**
     * These flags are fixed when the holder is built. They decide which optional views exist, so a
     * holder cannot switch waves or tides on later.
     */
    public final boolean showWaves;
    public final boolean showTides;
    public final boolean showFeelsLike;
    public final View topRow;
    public final View fillerView;
    public final View dividerView;
    public final View itemView;
    public final WindBarDrawable windBarDrawable;

    /**
     * UTC time of the record bound most recently. It also feeds the DayNightCalculator.
     */
    public long timestamp;

    public ForecastHourViewHolder(final ForecastAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        topRow = itemView.findViewById(R.id.list_item_top_row);
        windBarDrawable = new WindBarDrawable();
        feelsLikeText = itemView.findViewById(R.id.feelslike_text_view);
        hoursText = itemView.findViewById(R.id.hours_text_view);
        windDirectionImage = itemView.findViewById(R.id.wind_direction_image_view);
        windDirectionDegreeText = itemView.findViewById(R.id.wind_direction_text_view_degree);
        windSpeedText = itemView.findViewById(R.id.wind_speed_text_view);
        gustsSpeedText = itemView.findViewById(R.id.gusts_speed_text_view);
        temperatureText = itemView.findViewById(R.id.temperature_text_view);
        View temperatureLayout = itemView.findViewById(R.id.temperature_layout);
        Drawable d = temperatureLayout.getBackground();
        temperatureBackground = d;
        airPressureText = itemView.findViewById(R.id.air_pressure_text_view);
        cloudImage = itemView.findViewById(R.id.cloud_image_view);
        cloudCoverText = itemView.findViewById(R.id.cloud_cover_text_view);
        precipitationImage = itemView.findViewById(R.id.precipitation_image_view);
        precipitationText = itemView.findViewById(R.id.precipitation_text_view);

        dividerView = itemView.findViewById(R.id.forecast_listitem_divider);
        this.itemView = itemView.findViewById(R.id.list_item);

        // Feels-like visibility is read once here. bind only shows or hides the view to match.
        showFeelsLike = adapter.formatter.feelsLikeEnabled;

        final Spot spot = adapter.spot;
        // These spot features decide whether the wave and tide stubs are inflated below. If a stub
        // is not inflated, its fields stay null, which is why bind checks them for null.
        showTides = spot.getFeatures().getHasTides();
        showWaves = spot.getFeatures().getHasWaveForecast();
        // The wind bar view draws through this holder's WindBarDrawable, whose speeds and
        // fractions bind updates.
        itemView.findViewById(R.id.forecast_wind_bar).setBackground(windBarDrawable);

        fillerView = itemView.findViewById(R.id.forecast_filler);

        // Inflate optional views
        if (showWaves) {
            ((ViewStub) topRow.findViewById(R.id.forecast_waves_stub)).inflate();
            // Inflating a stub replaces the stub with its layout, so the new views are looked up
            // from itemView afterwards.
            waveDirectionImage = itemView.findViewById(R.id.wave_direction_image_view);
            waveDirectionText = itemView.findViewById(R.id.wave_direction_text_view);
            waveHeightText = itemView.findViewById(R.id.wave_height_text_view);
            wavePeriodText = itemView.findViewById(R.id.wave_period_text_view);
        } else {
            // With no wave forecast, these stay null and bind skips every wave view.
            waveDirectionImage = null;
            waveDirectionText = null;
            waveHeightText = null;
            wavePeriodText = null;
        }

        if (showTides) {
            ((ViewStub) topRow.findViewById(R.id.forecast_tides_stub)).inflate();
            tideHeightText = itemView.findViewById(R.id.tide_height_text_view);
        } else {
            tideHeightText = null;
        }

        // Click and long-click listeners are attached once per holder, not on each bind.
        itemView.setOnClickListener(new ClickHandler(adapter, (byte) 1));
        itemView.setOnLongClickListener(new LongClickHandler(adapter, this, (byte) 2));
    }

    @Override
    public final void bind(final ForecastListAdapter.ListItem item) {
        ForecastListAdapter.ForecastListItem hourItem = (ForecastListAdapter.ForecastListItem) item;
        final WeatherData weatherData = hourItem.getWeatherData();
        final WindDataSource windDataSource = adapter.windDataSource;
        final UnitFormatter formatter = adapter.formatter;
        final MultiTypeDelegate typeDelegate = adapter.typeDelegate;
        long time = weatherData.getDateUTC();
        Integer waveDirection = weatherData.getWaveDirection();
        Integer windDirMulti = weatherData.getWindDirection();
        Float maxWindSpeedMps = weatherData.getGustsSpeed();
        Float windSpeedMps = weatherData.getWindSpeed();
        Float temperature = weatherData.getAirTemperature();
        // The adapter shares one Calendar. The hour is read from it right away because the tide
        // branch later sets it to the tide time.
        Calendar calendar = (Calendar) typeDelegate.target;
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        DayNightCalculator dayNightCalculator;
        timestamp = weatherData.getDateUTC();
        // A new calculator is built on each bind from the spot position, this record's time and
        // the spot time zone.
        dayNightCalculator = new DayNightCalculator(adapter.spot.getPosition(), timestamp, adapter.spot.getTimeZone());

        boolean use24Hours = adapter.use24Hour;
        // Two-digit hour followed by a hair space and h in 24-hour mode. In 12-hour mode, hour 0
        // gives 12 AM, 12 gives 12 PM and 13 gives 01 PM.
        String timeText =
                String.format(
                        Locale.getDefault(),
                        "%02d%s",
                        use24Hours ? hour : (hour >= 12 ? (hour > 12 ? hour - 12 : hour) : (hour == 0 ? 12 : hour)),
                        use24Hours ? "\u200Ah" : (hour >= 12 ? "\u200APM" : "\u200AAM"));
        final TextView hoursText = this.hoursText;
        hoursText.setText(timeText);

        // Handle arrow orientation

        int degrees;

        // The arrow shows in arrow mode or when labels and arrows are both on. Otherwise it is
        // GONE and takes no space.
        if (((AppPreferences)windDataSource).getWindDirection() == WindDirection.ARROW || ((AppPreferences)windDataSource).getShowLabelsArrows()) {
            final ImageView windDirectionImage = this.windDirectionImage;
            if (windDirMulti != null && HeadingHelper.isValidHeading(windDirMulti)) {
                windDirectionImage.setVisibility(View.VISIBLE);
                // The arrow is turned opposite the heading: a heading of 90 rotates it to 270.
                degrees = windDirMulti + 180;
                windDirectionImage.setRotation(degrees);
            } else {
                // INVISIBLE instead of GONE keeps the arrow's space, so the columns stay aligned
                // when a heading is missing or invalid.
                windDirectionImage.setVisibility(View.INVISIBLE);
            }
        } else {
            windDirectionImage.setVisibility(View.GONE);
        }

        // Outside arrow mode the text label shows, and a null from the formatter clears the text
        // left from an earlier bind.
        if (((AppPreferences)windDataSource).getWindDirection() != WindDirection.ARROW) {
            windDirectionDegreeText.setVisibility(View.VISIBLE);
            String degreeString =
                    formatter.formatWindDirection(
                            windDirMulti, formatter.windDirection);
            if (degreeString != null) {
                windDirectionDegreeText.setText(degreeString);
            } else {
                windDirectionDegreeText.setText("");
            }
        } else {
            windDirectionDegreeText.setVisibility(View.GONE);
        }

        windSpeedText.setText(formatter.formatSpeed(windSpeedMps, false));
        final TextView gustsSpeedText = this.gustsSpeedText;
        // Gusts fill the max template. When gusts are missing the text is set empty, not hidden.
        if (maxWindSpeedMps != null) {
            String gusts =
                    adapter.fragment
                            .requireContext()
                            .getString(
                                    R.string.generic_max_template,
                                    formatter.formatSpeed(maxWindSpeedMps, false));
            gustsSpeedText.setText(gusts);
        } else {
            gustsSpeedText.setText("");
        }
        final View itemView = this.itemView;
        final View dividerView = this.dividerView;
        // At night the row is transparent and the divider takes the night colour. By day the row
        // takes the day colour and the divider is transparent.
        if (dayNightCalculator.isNight(hour)) {
            itemView.setBackgroundColor(0);
            dividerView.setBackgroundColor(adapter.nightDividerColor);
        } else {
            itemView.setBackgroundColor(adapter.dayItemColor);
            dividerView.setBackgroundColor(0);
        }
        final View topRow = this.topRow;
        // Null speed gives level 27, a speed of 52 or more gives 26, and lower speeds give half
        // the MathUtils.toWindLevel value.
        topRow.getBackground().setLevel(windSpeedMps != null ? (windSpeedMps < 52 ? MathUtils.toWindLevel(windSpeedMps) / 2 : 26) : 27);
        final WindBarDrawable windBarDrawable = this.windBarDrawable;
        // Bar lengths are fractions of 52, clamped to at least 1; a missing gust value is marked with -1
        windBarDrawable.windSpeed = windSpeedMps;
        windBarDrawable.gustSpeed = maxWindSpeedMps;
        // Example: speed 10 gives 10/52, about 0.19. Speed 80 is capped at 52/52 = 1. A null speed
        // counts as 0, so the fraction is 1/52.
        windBarDrawable.windFraction = Math.max(1.0F, Math.min(windSpeedMps != null ? windSpeedMps : 0.0F, 52.0F)) / 52.0F;
        // Example: gusts 30 give 30/52, about 0.58.
        windBarDrawable.gustFraction = maxWindSpeedMps != null ? Math.max(1.0F, Math.min(maxWindSpeedMps, 52.0F)) / 52.0F : -1.0F;
        boolean isNight = dayNightCalculator.isNight(hour);
        // Cloud and precipitation views are filled by ForecastCellBinder, using the same night
        // flag as the row background.
        ForecastCellBinder.bind(
                cloudImage,
                cloudCoverText,
                precipitationImage,
                true,
                precipitationText,
                formatter.cloudCover,
                formatter.precipitationUnit,
                formatter.precipitationUnits,
                isNight,
                adapter.iconResolver.isEnabled(),
                weatherData);

        String tempString = formatter.formatTemperature(temperature, false);
        final TextView temperatureText = this.temperatureText;
        temperatureText.setText(tempString);

        int level = ColorLevels.toWindIndex(temperature);
        // Text is black for levels 7 through 19 and white at any other level, for contrast with
        // the background level set next.
        temperatureText.setTextColor(level >= 7 && level < 20 ? Color.BLACK : Color.WHITE);
        temperatureBackground.setLevel(ColorLevels.toWindIndex(temperature));

        final TextView feelsLikeText = this.feelsLikeText;
        // The text colour here also comes from the air temperature level. Visibility is changed
        // only when it differs from the current state.
        if (showFeelsLike) {
            feelsLikeText.setText(formatter.formatTemperature(weatherData.getFeelsLikeTemperature(), false));
            level = ColorLevels.toWindIndex(temperature);
            feelsLikeText.setTextColor(level >= 7 && level < 20 ? Color.BLACK : Color.WHITE);
            if (feelsLikeText.getVisibility() != View.VISIBLE) {
                feelsLikeText.setVisibility(View.VISIBLE);
            }
        } else if (feelsLikeText.getVisibility() != View.GONE) {
            feelsLikeText.setVisibility(View.GONE);
        }

        String airPressureString = formatter.formatAirPressure(weatherData.getAirPressure());
        final TextView airPressureText = this.airPressureText;
        airPressureText.setText(airPressureString);

        // Update wave data
        final boolean showWaves = this.showWaves;
        final boolean showTides = this.showTides;

        // The filler is hidden once wave or tide columns take the row's space.
        if (showWaves || showTides) {
            fillerView.setVisibility(View.GONE);
        }

        if (showWaves) {
            // Handle arrow orientation
            if (((AppPreferences)windDataSource).getWindDirection() == WindDirection.ARROW || ((AppPreferences)windDataSource).getShowLabelsArrows()) {
                // Wave arrows follow the same visibility and rotation rules as the wind arrow,
                // using the wave heading.
                if (waveDirection != null && HeadingHelper.isValidHeading(waveDirection)) {
                    waveDirectionImage.setVisibility(View.VISIBLE);
                    degrees = waveDirection + 180;
                    waveDirectionImage.setRotation(degrees);
                } else {
                    waveDirectionImage.setVisibility(View.INVISIBLE);
                }
            } else {
                if (waveDirectionImage != null) {
                    waveDirectionImage.setVisibility(View.GONE);
                }
            }

            String waveDirectionString =
                    formatter.formatWindDirection(
                            waveDirection, formatter.windDirection);

            // Handle arrow visibility
            if (((AppPreferences)windDataSource).getWindDirection() != WindDirection.ARROW) {
                // The null checks guard the case where findViewById found no view in the inflated
                // stub.
                if (waveDirectionText != null) {
                    waveDirectionText.setVisibility(View.VISIBLE);
                }

                // A null direction string becomes empty, so old text is cleared.
                waveDirectionString = waveDirectionString != null ? waveDirectionString : "";
                if (waveDirectionText != null) {
                    waveDirectionText.setText(waveDirectionString);
                }
            } else {
                if (waveDirectionText != null) {
                    waveDirectionText.setVisibility(View.GONE);
                }
            }

            Float waveHeight = weatherData.getWaveHeight();
            // A missing height clears the text instead of leaving the previous item's value.
            if (waveHeight == null) {
                if (waveHeightText != null) {
                    waveHeightText.setText("");
                }
            } else {
                String waveHeightString = formatter.formatWaveHeight(waveHeight, false);
                if (waveHeightText != null) {
                    waveHeightText.setText(waveHeightString);
                }
            }

            Float wavePeriodMs = weatherData.getWavePeriod();
            if (wavePeriodMs == null) {
                if (wavePeriodText != null) {
                    wavePeriodText.setText("");
                }
            } else {
                // The period is formatted by the adapter's waveFormat and passed to
                // HashUtils.withSuffix with a hair-space s suffix.
                String wavePeriodString = HashUtils.withSuffix(adapter.waveFormat.format(wavePeriodMs.floatValue()), "\u200As");
                if (wavePeriodText != null) {
                    wavePeriodText.setText(wavePeriodString);
                }
            }
        }

        if (showTides) {
            TideEntry dataTide = weatherData.getTide();
            if (dataTide != null) {
                float tideHeight = dataTide.getTideHeight();
                TideStage tideType = dataTide.getTidalStage();
                CharSequence tideDescription;
                // Times are only shown for a high or low water stage with a known time. Any other
                // stage shows the height alone.
                if ((tideType == TideStage.HIGHWATER || tideType == TideStage.LOWWATER) && dataTide.getDateLowHighWaterUTC() != null) {
                    long tideTime = dataTide.getDateLowHighWaterUTC();
                    // Height is converted from metres into the chosen unit, and the unit label is
                    // taken from heightUnits by the unit's ordinal.
                    double tideHeightValue = formatter.heightUnit.fromMeters(tideHeight);
                    String heightUnit = formatter.heightUnits[formatter.heightUnit.ordinal()];
                    Calendar tideCalendar = (Calendar) typeDelegate.target;
                    tideCalendar.setTimeInMillis(tideTime);
                    // Below 10 one decimal is used, otherwise none. For example, 2.34 m at 14:05
                    // gives 2.3 m 14:05, and the minutes are zero-padded.
                    tideDescription = String.format(
                            Locale.getDefault(),
                            tideHeightValue < 10.0 ? "%.1f\u200a%s %d:%02d" : "%.0f\u200a%s %d:%02d",
                            tideHeightValue,
                            heightUnit,
                            tideCalendar.get(Calendar.HOUR_OF_DAY),
                            tideCalendar.get(Calendar.MINUTE));
                } else {
                    double tideHeightValue = formatter.heightUnit.fromMeters(tideHeight);
                    tideDescription = String.format(
                            Locale.getDefault(),
                            tideHeightValue < 10.0 ? "%.1f\u200a%s" : "%.0f\u200a%s",
                            tideHeightValue,
                            formatter.heightUnits[formatter.heightUnit.ordinal()]);
                }

                if (tideHeightText != null) {
                    tideHeightText.setText(tideDescription);
                    // Index 1 of getCompoundDrawables is the top drawable. Its level is the tide
                    // stage ordinal.
                    tideHeightText.getCompoundDrawables()[1].setLevel(tideType.ordinal());
                }
            } else {
                if (tideHeightText != null) {
                    // Without tide data the top drawable is set to level 4 and the text is
                    // cleared.
                    tideHeightText.getCompoundDrawables()[1].setLevel(4);
                    tideHeightText.setText("");
                }
            }
        }

        // Hours with an alert get the alert background and white text. Other hours get the normal
        // background and the primary text colour.
        if (hourItem.getShowAlert()) {
            hoursText.setBackgroundResource(R.drawable.background_forecast_time_alert);
            hoursText.setTextColor(Color.WHITE);
        } else {
            hoursText.setBackgroundResource(R.drawable.background_forecast_time);
            hoursText.setTextColor(adapter.context.getColor(R.color.text_primary));
        }
    }
}
