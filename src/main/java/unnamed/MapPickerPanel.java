/*
 * Runs a map popup panel that names the chosen spot or prints raw coordinates, then shows forecast
 * values read from overlay tiles at that point. bindViews fills the view fields and subscribes to
 * the spot, favorites and marker streams, keeping each subscription in one CompositeDisposable.
 * Before bindViews runs, the view fields are null and the bind methods skip them. bindForecast
 * takes the spot from markerState, calls bindSpot for the header, writes the horizon line and
 * hands formatted strings to updateContent, whose bit mask marks which arguments count as absent.
 * show, applyTopMargin and logPopupEvent handle display and analytics.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.studioeleven.galtevia.R;
import app.base.GalteviaBaseActivity;

import com.galtevia.data.ForecastModel;
import com.galtevia.data.MapMarker;
import com.galtevia.data.MapMarkerType;
import com.galtevia.data.Optional;
import com.galtevia.data.Position;
import com.galtevia.data.PrecipitationType;
import com.galtevia.data.Spot;
import com.galtevia.service.FavoriteService;
import com.galtevia.units.WindDirection;

import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.data.maps.IDataTile;

public final class MapPickerPanel {

    public final View markerView;
    public final View rootView;
    public final AnalyticsTracker tracker;
    public final boolean localMode;
    /**
     * While this is non-null, bindForecast returns at once without touching the panel.
     */
    public MapMarker marker;
    /**
     * Starts with an empty Optional; bindViews joins its stream with the favorites stream and also
     * observes it directly.
     */
    public final MapMarkerDisplay spotState;
    /**
     * Starts with an empty Optional; selectedSpot() reads its value, and bindViews maps its stream
     * through MarkerMapper.
     */
    public final MapMarkerDisplay markerState;
    /** The panel's spot (an Optional), under the name the panel's roles give markerState. */
    public final MapMarkerDisplay selectedSpot;
    /** The badge a live report's marker shows. */
    public FrameLayout reportBadgeLayout;
    /**
     * Created in the constructor; a PublishSubject replays nothing, so subscribers see only items
     * emitted after they subscribe.
     */
    public final PublishSubject spotCache;
    public final PublishSubject reportCache;
    public final boolean useTopMargin;
    /**
     * Set at the end of bindViews, so a second call does nothing.
     */
    public boolean initialized;
    /**
     * bindForecast returns at once while this is null.
     */
    public UnitFormatter formatter;
    public final SpotCacheRepository preferences;
    public final GalteviaBaseActivity host;
    public final Context context;
    public final FavoriteService repository;
    public final CompositeDisposable disposables;
    public ImageView closeImage;
    public LinearLayout spotNameLayout;
    public TextView typeText;
    public TextView spotNameText;
    public TextView emptyStateText;
    public TextView horizonText;
    public FrameLayout suspiciousLayout;
    public LinearLayout buttonLayout;
    public Button forecastButton;
    public Button reportButton;
    public LinearLayout forecastLayout;
    public ImageView forecastTypeImage;
    public LinearLayout firstValueLayout;
    public TextView firstValueText;
    public TextView firstSuffixText;
    public TextView secondValueText;
    public TextView secondSuffixText;
    public LinearLayout measurementsLayout;
    /** The forecast values and the measurements, under the names other decompiled files use. */
    public View forecastValuesLayout;
    /**
     * Set by bindViews to the same view as measurementsLayout.
     */
    public View reportValuesLayout;
    public LinearLayout windDirectionLayout;
    public ImageView windArrowImage;
    public TextView windCardinalText;
    public TextView windDegreeText;
    public TextView windSpeedText;
    public TextView windGustsText;
    public ImageView cloudImage;
    public LinearLayout precipitationCloudLayout;
    public ImageView precipitationImage;
    public TextView temperatureText;
    public TextView airPressureText;
    public ImageView addFavoriteImage;
    public ImageView favoriteImage;

    /**
     * Fills the symbol and the two value/suffix pairs, showing each text only when its argument is
     * non-null. Bits of byteInt null the arguments in parameter order: 1 image, 2 direction, 4 and
     * 8 first value and suffix, 16 and 32 second value and suffix, and 64 to 2048 the six view
     * overrides. A view left null falls back to the panel's own field. Bit 4096 turns clicking
     * off, so 8191, with all thirteen bits set, blanks and hides everything and disables the click
     * target.
     */
    public static void updateContent(MapPickerPanel mapPickerPanel,
                                     Integer imageRes,
                                     Integer directionDeg,
                                     String firstValue,
                                     String firstSuffix,
                                     String secondValue,
                                     String secondSuffix,
                                     ImageView imageView,
                                     TextView firstValueView,
                                     TextView firstSuffixView,
                                     TextView secondValueView,
                                     TextView secondSuffixView,
                                     View clickTargetView,
                                     int byteInt) {
        if ((byteInt & 1) != 0) imageRes = null;
        if ((byteInt & 2) != 0) directionDeg = null;
        if ((byteInt & 4) != 0) firstValue = null;
        if ((byteInt & 8) != 0) firstSuffix = null;
        if ((byteInt & 16) != 0) secondValue = null;
        if ((byteInt & 32) != 0) secondSuffix = null;

        if ((byteInt & 64) != 0) imageView = null;
        if ((byteInt & 128) != 0) firstValueView = null;
        if ((byteInt & 256) != 0) firstSuffixView = null;
        if ((byteInt & 512) != 0) secondValueView = null;
        if ((byteInt & 1024) != 0) secondSuffixView = null;
        if ((byteInt & 2048) != 0) clickTargetView = null;

        boolean enableClick = (byteInt & 4096) == 0;

        ImageView symbolView = (imageView != null) ? imageView : mapPickerPanel.forecastTypeImage;
        if (symbolView != null) {
            if (imageRes != null) symbolView.setImageResource(imageRes);
            // A missing direction defaults to 180. A heading that HeadingHelper accepts is turned
            // a further 180 degrees, so 90 becomes 270; otherwise the symbol is made invisible.
            int deg = directionDeg != null ? directionDeg : 180;
            if (HeadingHelper.isValidHeading(deg)) {
                symbolView.setVisibility(View.VISIBLE);
                symbolView.setRotation(deg + 180f);
            } else {
                symbolView.setVisibility(View.INVISIBLE);
            }
            // Runs after the heading check, so without an image resource the symbol is hidden
            // whatever the heading.
            if (imageRes == null) ViewUtils.setVisible(symbolView, false);
        }

        TextView valueView1 = (firstValueView != null) ? firstValueView : mapPickerPanel.firstValueText;
        if (valueView1 != null) {
            // A null string both clears the text and hides the view; the same rule holds for the
            // other three text views.
            valueView1.setText(firstValue);
            ViewUtils.setVisible(valueView1, firstValue != null);
        }

        TextView suffixView1 = (firstSuffixView != null) ? firstSuffixView : mapPickerPanel.firstSuffixText;
        if (suffixView1 != null) {
            suffixView1.setText(firstSuffix);
            ViewUtils.setVisible(suffixView1, firstSuffix != null);
        }

        TextView valueView2 = (secondValueView != null) ? secondValueView : mapPickerPanel.secondValueText;
        if (valueView2 != null) {
            valueView2.setText(secondValue);
            ViewUtils.setVisible(valueView2, secondValue != null);
        }

        TextView suffixView2 = (secondSuffixView != null) ? secondSuffixView : mapPickerPanel.secondSuffixText;
        if (suffixView2 != null) {
            suffixView2.setText(secondSuffix);
            ViewUtils.setVisible(suffixView2, secondSuffix != null);
        }

        // With bit 4096 clear, the target, by default firstValueLayout, gets a PickerClickListener
        // with tag 0 and is enabled; otherwise its listener is removed and it is disabled.
        if (enableClick) {
            View target = (clickTargetView != null) ? clickTargetView : mapPickerPanel.firstValueLayout;
            if (target != null) {
                target.setOnClickListener(new PickerClickListener(mapPickerPanel, (byte) 0));
                target.setEnabled(true);
            }
        } else {
            View target = (clickTargetView != null) ? clickTargetView : mapPickerPanel.firstValueLayout;
            if (target != null) {
                target.setOnClickListener(null);
                target.setEnabled(false);
            }
        }
    }


    public MapPickerPanel(GalteviaBaseActivity host,
                          Context context,
                          View rootView,
                          FavoriteService repository,
                          AnalyticsTracker analyticsTracker,
                          SpotCacheRepository resources,
                          View markerView,
                          boolean useTopMargin,
                          boolean localMode) {
        this.host = host;
        this.context = context;
        this.rootView = rootView;
        this.repository = repository;
        this.tracker = analyticsTracker;
        this.preferences = resources;
        this.markerView = markerView;
        this.useTopMargin = useTopMargin;
        this.localMode = localMode;

        this.disposables = new CompositeDisposable();
        this.spotState = new MapMarkerDisplay(new Optional(null));
        this.markerState = new MapMarkerDisplay(new Optional(null));
        // Both fields point at one MapMarkerDisplay, so a change seen through either is seen
        // through the other.
        this.selectedSpot = this.markerState;
        this.spotCache = PublishSubject.create();
        this.reportCache = PublishSubject.create();
    }

    /**
     * Reads markerState's current value as an Optional and returns what it holds cast to Spot; a
     * value of any other type throws ClassCastException.
     */
    public final Spot selectedSpot() {
        Optional state = (Optional) this.markerState.value;
        return (Spot) state.getValue();
    }

    /**
     * Chooses the header by priority: a spot wins over a location, and with neither, the header
     * and buttons are removed. The marker view is shown only for a raw location; in the other two
     * cases it is made INVISIBLE, which keeps its layout space.
     */
    public final void bindSpot(Spot spot, LatLng location) {
        View marker = this.markerView;

        if (spot != null) {
            // --- Scenario 1: The data is for a "Spot" ---
            if (marker != null) marker.setVisibility(View.INVISIBLE);

            // Show spot name layout and set the name text.
            LinearLayout nameLayout = this.spotNameLayout;
            if (nameLayout != null) nameLayout.setVisibility(View.VISIBLE);
            TextView nameText = this.spotNameText;
            if (nameText != null) nameText.setText(spot.getName());

            // The button layout is only shown outside the local map.
            if (this.buttonLayout != null) {
                ViewUtils.setVisible(this.buttonLayout, !this.localMode);
            }
            // Show the report button if required.
            if (this.reportButton != null) {
                // Visible exactly when the spot's features report hasReport, and hidden otherwise.
                ViewUtils.setVisible(this.reportButton, spot.getFeatures().getHasReport());
            }

        } else if (location != null) {
            // --- Scenario 2: Coordinates provided but no spot (raw location) ---
            if (marker != null) marker.setVisibility(View.VISIBLE);

            LinearLayout nameLayout = this.spotNameLayout;
            if (nameLayout != null) nameLayout.setVisibility(View.VISIBLE);
            TextView nameText = this.spotNameText;
            // The default locale sets the decimal separator; 48.85661, 2.35222 prints as "48.8566
            // 2.3522", with two spaces between.
            if (nameText != null) {
                // Format and set the location text.
                String formattedLocation = String.format(
                        Locale.getDefault(),
                        "%.4f  %.4f",
                        Arrays.copyOf(
                                new Object[]{Double.valueOf(location.latitude), Double.valueOf(location.longitude)},
                                2));
                nameText.setText(formattedLocation);
            }

            if (this.buttonLayout != null) {
                // Unlike the spot case, the whole button row is GONE here regardless of localMode.
                this.buttonLayout.setVisibility(View.GONE);
            }

        } else {
            // --- Scenario 3: No spot, no location (hide everything) ---
            if (marker != null) marker.setVisibility(View.INVISIBLE);

            LinearLayout nameLayout = this.spotNameLayout;
            // GONE removes the header from layout entirely, unlike the INVISIBLE marker.
            if (nameLayout != null) nameLayout.setVisibility(View.GONE);

            if (this.buttonLayout != null) {
                this.buttonLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing while a marker is set or no formatter exists. Otherwise it refreshes the header
     * through bindSpot and reads values at the selected spot's position, or at point when no spot
     * or position is available. point must be non-null in that fallback case, since its latitude
     * is read. Each call that gets past the parameter switch resets the visibility of the
     * forecast, measurement, suspicious and empty-state views.
     */
    public final void bindForecast(LatLng point,
                                   long time,
                                   OverlayParameterType setting,
                                   int mode,
                                   ForecastModel model,
                                   IDataTile tiles,
                                   boolean flag,
                                   TimeZone fTz) {
        String typeText;
        if (marker != null || formatter == null) return;

        Spot spot = selectedSpot();
        bindSpot(spot, point);
        Spot currentSpot = selectedSpot();
        LatLng targetPoint = point;
        // A selected spot with a position overrides the tapped point.
        if (currentSpot != null) {
            Position pos = currentSpot.getPosition();
            if (pos != null) targetPoint = new LatLng(pos.getLatitude(), pos.getLongitude());
        }

        double lat = targetPoint.latitude;
        int typeIdx = setting.ordinal();
        // Ordinals 0 to 3 get a parameter label and 4 gets none; any other ordinal is reported,
        // and the call ends before the horizon or values change.
        switch (typeIdx) {
            case 0:
                typeText = context.getString(R.string.parameter_wind);
                break;
            case 1:
                typeText = context.getString(R.string.parameter_wind_gusts);
                break;
            case 2:
                typeText = context.getString(R.string.parameter_temperature);
                break;
            case 3:
                typeText = context.getString(R.string.parameter_precipitation);
                break;
            case 4:
                typeText = null;
                break;
            default:
                ErrorReporter.report();
                return;
        }

        TextView horizon = horizonText;
        if (horizon != null) {
            String fmt;
            // With a label, the line joins the forecast string, the label and the formatted time
            // as "%s: %s, %s"; ordinal 4 shows only the time.
            if (typeText != null) {
                fmt = String.format(Locale.getDefault(), "%s: %s, %s",
                        context.getString(R.string.generic_forecast),
                        typeText,
                        PickerTexts.formatForecastTime(context, time, fTz));
            } else fmt = PickerTexts.formatForecastTime(context, time, fTz);
            horizon.setText(fmt);
        }

        // Forecast mode: the horizon and forecast rows are shown and the suspicious badge and
        // measurements hidden, before the content is decided below.
        if (horizonText != null) horizonText.setVisibility(View.VISIBLE);
        if (suspiciousLayout != null) suspiciousLayout.setVisibility(View.GONE);
        if (forecastLayout != null) forecastLayout.setVisibility(View.VISIBLE);
        if (measurementsLayout != null) measurementsLayout.setVisibility(View.GONE);

        // Tile lookups take Mercator x and y, so the coordinate is converted first.
        MercatorPoint mercatorPoint = MercatorUtils.toMercator(lat, targetPoint.longitude);
        UnitFormatter formatter = this.formatter;
        // The pair's halves become the first value and its suffix; a null result, like null tiles,
        // sends the call to the empty-state branch.
        kotlin.Pair result = PickerTexts.buildOverlayItem(context, mercatorPoint, tiles, setting, mode, formatter, flag);

        if (tiles == null || result == null) {
            if (setting.hasForecast()) {
                // All thirteen bits: every value is blanked and hidden and the value row is made
                // unclickable.
                updateContent(this, null, null, null, null, null, null, null, null, null, null, null, null, 8191);
                if (forecastLayout != null) forecastLayout.setVisibility(View.GONE);
                // hasForecast is true in this branch, so the horizon stays visible.
                if (horizonText != null) ViewUtils.setVisible(horizonText, setting.hasForecast());

                MercatorPoint mp = MercatorUtils.toMercator(lat, targetPoint.longitude);
                // Tiles that cover the point but gave no value yield the model-specific message,
                // naming the superforecast for ForecastModel.SFC and the forecast otherwise;
                // without tiles or coverage, the generic no-data message is used.
                boolean hasData = (tiles != null && tiles.coversCoordinate(mp.x, mp.y));

                if (emptyStateText != null) {
                    String msg;
                    if (hasData) {
                        String kind = context.getString(model == ForecastModel.SFC ? R.string.generic_superforecast : R.string.generic_forecast);
                        msg = context.getString(R.string.picker_no_forecast_model_specific_data_available_label, kind);
                    } else {
                        msg = context.getString(R.string.picker_no_data_available_label);
                    }
                    emptyStateText.setText(msg);
                }

            } else {
                // 8186 clears only bits 1 and 4, so the close icon and the hidden label stay while
                // everything else is blanked and clicking is off.
                updateContent(this, R.drawable.ic_close_24, null,
                        context.getString(R.string.picker_forecast_hidden_label),
                        null, null, null, null, null, null, null, null, null, 8186);
            }

            // The empty-state text is shown only for parameters that have a forecast.
            if (emptyStateText != null) ViewUtils.setVisible(emptyStateText, setting.hasForecast());
            return;
        }

        String val1 = (String) result.getFirst();
        String val2 = (String) result.getSecond();
        // Values exist, so the empty-state text is removed.
        if (emptyStateText != null) emptyStateText.setVisibility(View.GONE);

        switch (setting.ordinal()) {
            case 0: {
                Integer degree = ValueMapper.getWindDirection(mercatorPoint.x, mercatorPoint.y, tiles);

                UnitFormatter f = this.formatter;
                String cardinal = (f != null) ? f.formatWindDirection(degree, WindDirection.DIRECTION) : null;
                UnitFormatter f2 = this.formatter;
                String exactDeg = (f2 != null) ? f2.formatWindDirection(degree, WindDirection.DEGREES) : null;

                // 4032 sets only bits 64 to 2048, clearing the view overrides so the panel's own
                // views are used, keeping all six values and leaving clicking on. val1 and val2
                // fill the first pair, the cardinal and degree text fill the second, and the
                // heading rotates the arrow.
                updateContent(this,
                        R.drawable.ic_windrose_small_arrow,
                        ValueMapper.getWindDirection(mercatorPoint.x, mercatorPoint.y, tiles),
                        val1, val2, cardinal, exactDeg,
                        null, null, null, null, null, null, 4032);
                break;
            }
            // Gusts are shown exactly as wind, with the same arrow, direction and mask.
            case 1: {
                Integer degree = ValueMapper.getWindDirection(mercatorPoint.x, mercatorPoint.y, tiles);

                UnitFormatter f = this.formatter;
                String cardinal = (f != null) ? f.formatWindDirection(degree, WindDirection.DIRECTION) : null;
                UnitFormatter f2 = this.formatter;
                String exactDeg = (f2 != null) ? f2.formatWindDirection(degree, WindDirection.DEGREES) : null;

                updateContent(this,
                        R.drawable.ic_windrose_small_arrow,
                        ValueMapper.getWindDirection(mercatorPoint.x, mercatorPoint.y, tiles),
                        val1, val2, cardinal, exactDeg,
                        null, null, null, null, null, null, 4032);
                break;
            }
            // 8178 leaves bits 1, 4 and 8 clear: the icon and the first value pair stay, the
            // second pair is hidden and clicking is off.
            case 2:
                updateContent(this, R.drawable.ic_btn_map_temperature_normal, null,
                        val1, val2, null, null,
                        null, null, null, null, null, null, 8178);
                break;
            case 3: {
                PrecipitationType type = ValueMapper.directPrecipitationType(mercatorPoint.x, mercatorPoint.y, tiles);
                int iconRes = R.drawable.ic_picker_rain;

                // Rain is the default icon; only with flag set and a known type does ordinal 0
                // pick snow and ordinal 1 rain-snow, with any other ordinal staying rain.
                if (flag && type != PrecipitationType.UNKNOWN) {
                    int i = type.ordinal();
                    if (i == 0) iconRes = R.drawable.ic_picker_snow;
                    else if (i == 1) iconRes = R.drawable.ic_picker_rainsnow;
                    else iconRes = R.drawable.ic_picker_rain;
                }

                updateContent(this, iconRes, null, val1, val2, null, null,
                        null, null, null, null, null, null, 8178);
                break;
            }
            // Same output as the hidden branch above: close icon, hidden label and no click.
            case 4:
                updateContent(this, R.drawable.ic_close_24, null,
                        context.getString(R.string.picker_forecast_hidden_label),
                        null, null, null, null, null, null, null, null, null, 8186);
                break;
            default:
                // Unexpected ordinals are only reported; the views keep the visibility set
                // earlier.
                ErrorReporter.report();
                break;
        }
    }

    public final boolean isHidden() {
        // INVISIBLE and GONE both count as hidden.
        return rootView.getVisibility() != View.VISIBLE;
    }

    /**
     * Acts only when useTopMargin is set: the status bar inset is truncated to whole pixels, so
     * 24.75 becomes 24, and written as the top margin. The cast requires rootView's layout params
     * to be RelativeLayout.LayoutParams; otherwise it throws ClassCastException.
     */
    public final void applyTopMargin(GalteviaBaseActivity activity) {
        if (useTopMargin) {
            float inset = activity.getStatusBarInset(rootView);
            int topMargin = (int) inset;

            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) params;

            relativeParams.topMargin = topMargin;
            rootView.setLayoutParams(relativeParams);
        }
    }

    /**
     * Makes rootView VISIBLE (0), applies the top margin, then invalidates the parent, if it is a
     * ViewGroup, so it redraws.
     */
    public final void show(GalteviaBaseActivity activity) {
        View view = this.rootView;
        view.setVisibility(0);
        applyTopMargin(activity);

        ViewParent parent = view.getParent();
        ViewGroup grandParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (grandParent != null) grandParent.invalidate();
    }

    /**
     * Runs once: it looks up every child view, attaches click listeners and subscribes to the
     * streams, holding all subscriptions in disposables. initialized is set only after subscribing
     * succeeds, so a throw leaves it false and a later call repeats the lookups and subscriptions.
     */
    public final void bindViews() {
        boolean initialized = this.initialized;
        // The spot stream is read before the guard but used only when binding proceeds.
        Observable observable = this.spotState.stream;
        if (initialized) return;

        View root = this.rootView;
        root.setOnClickListener(new MenuClickListener((byte) 3));

        ImageView v1 = root.findViewById(R.id.imageview_picker_close);
        this.closeImage = v1;

        this.spotNameLayout = root.findViewById(R.id.layout_map_picker_spot_name);
        this.typeText = root.findViewById(R.id.textview_map_picker_type);
        this.spotNameText = root.findViewById(R.id.map_picker_spot_name);
        this.emptyStateText = root.findViewById(R.id.textview_map_picker_empty_state);
        this.horizonText = root.findViewById(R.id.textview_map_picker_horizon);
        this.suspiciousLayout = root.findViewById(R.id.layout_map_picker_suspicious);
        this.reportBadgeLayout = root.findViewById(R.id.layout_map_picker_report_badge);
        this.buttonLayout = root.findViewById(R.id.layout_map_picker_button);
        this.forecastButton = root.findViewById(R.id.button_map_picker_forecast);
        this.reportButton = root.findViewById(R.id.button_map_picker_report);
        this.forecastLayout = root.findViewById(R.id.layout_map_picker_forecast);
        // Aliased, like reportValuesLayout below, to the layout just found.
        this.forecastValuesLayout = this.forecastLayout;
        this.forecastTypeImage = root.findViewById(R.id.image_view_forecast_type);
        this.firstValueLayout = root.findViewById(R.id.value_first_layout);
        this.firstValueText = root.findViewById(R.id.text_view_value_first);
        this.firstSuffixText = root.findViewById(R.id.text_view_value_first_suffix);
        this.secondValueText = root.findViewById(R.id.text_view_value_second);
        this.secondSuffixText = root.findViewById(R.id.text_view_value_second_suffix);
        this.measurementsLayout = root.findViewById(R.id.layout_map_picker_measurements);
        this.reportValuesLayout = this.measurementsLayout;
        this.windDirectionLayout = root.findViewById(R.id.layout_picker_wind_direction);
        this.windArrowImage = root.findViewById(R.id.imageview_picker_wind_direction_arrow);
        this.windCardinalText = root.findViewById(R.id.textview_picker_wind_direction_cardinal);
        this.windDegreeText = root.findViewById(R.id.textview_picker_wind_direction_degree);
        this.windSpeedText = root.findViewById(R.id.textview_picker_wind_speed);
        this.windGustsText = root.findViewById(R.id.textview_picker_wind_gusts);
        this.cloudImage = root.findViewById(R.id.imageview_picker_cloud);
        this.precipitationCloudLayout = root.findViewById(R.id.layout_picker_precipitation_cloud);
        this.precipitationImage = root.findViewById(R.id.imageview_picker_precipitation);
        this.temperatureText = root.findViewById(R.id.textview_picker_temperature);
        this.airPressureText = root.findViewById(R.id.textview_picker_air_pressure);
        this.addFavoriteImage = root.findViewById(R.id.imageview_picker_addfav);
        this.favoriteImage = root.findViewById(R.id.imageview_picker_favorite);

        // Each control gets a PickerClickListener bound to this panel with its own tag: 1 for
        // add-favorite, 2 forecast, 3 report and 4 close. Tag 0 is used by updateContent for the
        // value row.
        ImageView addFav = this.addFavoriteImage;
        if (addFav != null) addFav.setOnClickListener(new PickerClickListener(this, (byte) 1));

        Button forecastBtn = this.forecastButton;
        if (forecastBtn != null) forecastBtn.setOnClickListener(new PickerClickListener(this, (byte) 2));

        Button reportBtn = this.reportButton;
        if (reportBtn != null) reportBtn.setOnClickListener(new PickerClickListener(this, (byte) 3));

        ImageView closeImg = this.closeImage;
        if (closeImg != null) closeImg.setOnClickListener(new PickerClickListener(this, (byte) 4));

        // combineLatest emits nothing until both the favorites and the spot stream have emitted,
        // then emits a Pair of their latest items on every new item from either.
        Observable favoritesWithSpot = Observable.combineLatest(this.repository.observeFavorites(), observable, kotlin.Pair::new);
        // With ON_ERROR_MISSING, an error from the stream is not handled here; RxJava forwards it
        // to RxJavaPlugins as OnErrorNotImplementedException.
        this.disposables.add((LambdaObserver) favoritesWithSpot.subscribeWith(new LambdaObserver(new TypedHolder(this, (byte) 25), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())));

        this.disposables.add((LambdaObserver) observable.subscribeWith(new LambdaObserver(new GalteviaTaskHolder(this, (byte) 26), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())));

        Observable markerUpdates = this.markerState.stream;
        LambdaObserver markerObserver = new LambdaObserver(new DispatchHolder(this, (byte) 27), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.disposables.add(markerObserver);
        try {
            // Marker items pass through MarkerMapper before they reach the observer, which was
            // added to disposables before subscribing, so disposal also covers this subscription.
            markerUpdates.map(MarkerMapper.INSTANCE).subscribe(markerObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            // Subscribing may only signal failures as a NullPointerException
            throw (NullPointerException) new NullPointerException("Actually not, but can't throw other exceptions due to RS").initCause(t);
        }

        this.initialized = true;
    }

    /**
     * Logs one event named by map mode and marker kind, checked in this order: favorite, report,
     * webcam, then, for spot markers, place, weather station or plain spot. A marker that matches
     * none of these logs nothing.
     */
    public final void logPopupEvent(MapMarker marker) {
        AnalyticsTracker tracker;
        // The prefix is "localmap" or "map", so a favorite in local mode logs
        // "localmap_popup_favorite".
        String type = this.localMode ? "localmap" : "map";

        // Favorite status wins over any marker type.
        if (this.repository.contains(marker.getId())) {
            tracker = this.tracker;
            String joined = type.concat("_popup_favorite");
            tracker.logEvent(joined);
            return;
        }

        if (marker.getType() == MapMarkerType.REPORT) {
            tracker = this.tracker;
            String joined = type.concat("_popup_report");
            tracker.logEvent(joined);
            return;
        }

        if (marker.getType() == MapMarkerType.WEBCAM) {
            tracker = this.tracker;
            String joined = type.concat("_popup_webcam");
            tracker.logEvent(joined);
            return;
        }

        if (marker.isSpotMarker()) {
            if (marker.isPlace()) {
                tracker = this.tracker;
                String joined = type.concat("_popup_place");
                tracker.logEvent(joined);
            } else if (marker.getType() == MapMarkerType.WEATHERSTATION) {
                tracker = this.tracker;
                String joined = type.concat("_popup_weatherstation");
                tracker.logEvent(joined);
            } else {
                tracker = this.tracker;
                String joined = type.concat("_popup_spot");
                tracker.logEvent(joined);
            }
        }
    }
}
