/*
 * Holds one value whose meaning is chosen by a byte tag, and implements many callback and accessor
 * interfaces by casting that value according to the tag. Reactive consumer callbacks update a map
 * picker panel, favorite icons, billing screens, alert settings, tile progress and analytics.
 * Other methods read RecyclerView child edges, apply window insets, parse a two-sided version
 * range with a stored regex, add or remove layout nodes in a depth-sorted set, and send a binder
 * request for credential restore. A constructor fixes the tag and builds or stores the value;
 * later calls read the value, and the dispatching ones also switch on the tag, so a holder must be
 * built with the tag matching the method that will be called. A static entry point separately
 * starts a load, either on a background executor or directly, depending on two remote switches.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.studioeleven.galtevia.R;
import com.galtevia.billing.PurchaseSuccessInfo;
import com.galtevia.billing.FragmentBillingChooseProduct;
import com.galtevia.billing.FragmentPurchaseAccount;
import com.galtevia.common.tuples.Tuple;
import com.galtevia.common.tuples.Tuple4;
import com.galtevia.data.ApiResult;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.MapMarker;
import com.galtevia.data.MapMarkerType;
import com.galtevia.data.Optional;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.data.WebcamInfo;
import com.galtevia.data.WebcamMarkerInfo;
import app.base.GalteviaBaseActivity;
import com.galtevia.data.GalteviaProduct;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.galtevia.data.entitlement.PlayStoreEntitlement;
import com.galtevia.data.entitlement.PlayStoreEntitlements;
import com.galtevia.favorites.FragmentFavorites;
import com.galtevia.main.ActivityMain;
import com.galtevia.spot.map.data.PickerState;
import com.galtevia.units.WindDirection;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.PrecipitationType;
import com.galtevia.forecast.map.data.PickerType;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import com.galtevia.forecast.map.data.OverlayModel;
import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.data.maps.IDataTile;
import alertconfig.AlertConfigViewModel;

/**
 * One instance serves a single role: the tag chosen at construction decides which of these
 * interface methods make sense, and a method called on a holder built for another role generally
 * fails on its cast of the value.
 */
public class TypedHolder
implements io.reactivex.rxjava3.functions.Consumer,
PageListener,
WindowInsetsListener,
LayoutAccessor,
RangeParser,
Converter,
SetProvider,
Provider2,
Tagged, com.google.android.gms.common.api.internal.RemoteCall {
    /**
     * Shared static reference; volatile makes a write by one thread visible to reads on other
     * threads without locking.
     */
    public static volatile TypedHolder instance;
    /**
     * Role tag set once per instance; the constructors, accept(Object), get() and toString()
     * switch on it.
     */
    public final byte type;
    /**
     * The object the role works on; public and mutable, and depending on the constructor it starts
     * as a created collection, store or regex, a caller-supplied object, or null.
     */
    public Object value;

    /**
     * Builds the value for roles that own their state. Tags without a case, except 18, get an
     * empty CopyOnWriteArrayList. Tag 18 matches a bodyless case at the end of the switch, so it
     * falls out without assigning and the value stays null, the same result tag 16 sets
     * explicitly.
     */
    public TypedHolder(byte b) {
        this.type = b;
        switch (b) {
            default: {
                this.value = new CopyOnWriteArrayList();
                return;
            }
            case 20: {
                // Capacity 0, load factor 0.75 and accessOrder true: each get or put moves the
                // entry to the end, so iteration runs from least to most recently used. Example:
                // put a, put b, then get a gives the order b, a.
                this.value = new LinkedHashMap<Object, Object>(0, 0.75f, true);
                return;
            }
            case 19: {
                ManagedValuesStore managedValuesStore = new ManagedValuesStore();
                this.value = managedValuesStore;
                // Enters the store at most once here: if it is already composing nothing is done;
                // if it was entered before, a warning is logged but onEnter still runs before the
                // entered flag is set.
                if (!managedValuesStore.composing) {
                    if (managedValuesStore.entered) {
                        ComposeLog.warn("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    managedValuesStore.onEnter();
                    managedValuesStore.entered = true;
                }
                return;
            }
            case 17: {
                // Matches two versions separated by a hyphen with whitespace on both sides, each
                // with an optional leading v. Groups 1 to 5 capture the lower major, minor, patch,
                // pre-release and build, groups 6 to 10 the same parts of the upper version;
                // major, minor and patch may be 0, a number without a leading zero, or x, X or *.
                // Example: "1.2 - 2.x" gives group 1 "1", group 2 "2", group 6 "2", group 7 "x",
                // and leaves the rest unmatched.
                this.value = new kotlin.text.Regex("\\s*v?(?:(0|[1-9]\\d*|x|X|\\*)(?:\\.(0|[1-9]\\d*|x|X|\\*)(?:\\.(0|[1-9]\\d*|x|X|\\*)(?:(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*)))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?)?)?)\\s+-\\s+v?(?:(0|[1-9]\\d*|x|X|\\*)(?:\\.(0|[1-9]\\d*|x|X|\\*)(?:\\.(0|[1-9]\\d*|x|X|\\*)(?:(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*)))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?)?)?)\\s*");
                return;
            }
            case 16: {
                this.value = null;
                return;
            }
            case 10: {
                // Ordered by DepthSortedSet.DEPTH_ORDER; addNode, removeNode and the tag-10
                // toString work on this set.
                this.value = new DepthSortedSet(DepthSortedSet.DEPTH_ORDER);
                return;
            }
            case 18: 
        }
    }

    /**
     * Stores a value built elsewhere, as is, under the given tag.
     */
    public TypedHolder(Object object, byte b) {
        this.type = b;
        this.value = object;
    }

    /**
     * Fixes tag 7 and rejects a null wrapper with NullPointerException at construction rather than
     * at first use.
     */
    public TypedHolder(ObjectWrapper objectWrapper) {
        this.type = 7;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(objectWrapper);
        this.value = objectWrapper;
    }

    /**
     * Initializes config keys before any flag is read, then chooses how to load. Only when the
     * remote flag and the async-load key both read true does a LoadTask with tag 3 go to the io
     * executor, and the method returns at once. Otherwise a dispatcher is built from the request's
     * config and its dispatch is called directly from this thread.
     */
    public static void load(Context context, LoadRequest loadRequest, ForecastCallback forecastCallback) {
        ConfigKeys.init(context);
        if (((Boolean)RemoteFlags.enabled.getValue()).booleanValue()) {
            com.google.android.gms.ads.internal.AdFlags.Flag configKey = ConfigKeys.asyncLoadKey;
            if (((Boolean)ConfigHolder2.remote.config.get(configKey)).booleanValue()) {
                Executors2.io.execute(new LoadTask(context, loadRequest, forecastCallback, (byte)3));
                return;
            }
        }
        new AdLoadDispatcher(context, loadRequest.config).dispatch(forecastCallback);
    }

    /**
     * Reactive consumer entry; the tag picks how the emitted item and the stored value are used.
     * Tags 2, 13, 14 and 21 ignore the item and act only on the value.
     */
    @Override
    public void accept(Object object) {
        int n = this.type;
        switch (n) {
            default: {
                // Default role: the value is an ImageButton, shown only while the emitted text is
                // non-empty; an empty string hides it.
                String text = (String)object;
                ViewUtils.setShown((ImageButton)this.value, text.length() > 0);
                return;
            }
            case 25: {
                // The item pairs the collection of favorite spot ids with an optional selected
                // spot.
                Pair pair = (Pair)object;
                MapPickerPanel mapPickerPanel = (MapPickerPanel)this.value;
                Collection collection = (Collection)pair.getFirst();
                String spotId = null;
                Spot spot = (Spot)((Optional)pair.getSecond()).getValue();
                if (spot != null) {
                    spotId = spot.getSpotId();
                }
                // The two icons exclude each other: a spot in the collection shows only the
                // favorite icon, a spot outside it shows the add icon unless the panel is in local
                // mode, and no spot hides both. Example: ids {a}, spot b, not local gives the add
                // icon shown and the favorite icon hidden.
                boolean isFavorite = spotId != null && collection.contains(spotId);
                boolean canAddFavorite = !(spotId == null || collection.contains(spotId) || mapPickerPanel.localMode);
                ImageView imageView = mapPickerPanel.addFavoriteImage;
                if (imageView != null) {
                    ViewUtils.setShown(imageView, canAddFavorite);
                }
                ImageView favoriteImage = mapPickerPanel.favoriteImage;
                if (favoriteImage != null) {
                    ViewUtils.setShown(favoriteImage, isFavorite);
                }
                return;
            }
            case 22: {
                // The item is a four-tuple: picker state first, overlay parameter third and an
                // optional data tile fourth.
                Tuple4 tuple4 = (Tuple4)object;
                PickerUpdater pickerUpdater = (PickerUpdater)this.value;
                Function0 onDone = pickerUpdater.onDone;
                SelectionHolder selectionHolder = pickerUpdater.selectionHolder;
                MapPickerPanel panel = pickerUpdater.panel;
                MapOverlayViewModel mapOverlayViewModel = pickerUpdater.overlay;
                PickerState pickerState = (PickerState)tuple4.getFirst();
                // NO_PICKER closes the panel; any other picker type tries to show a selected
                // marker or a picked coordinate.
                if (pickerState.getPickerType() == PickerType.NO_PICKER) {
                    View rootView = panel.rootView;
                    boolean wasVisible = true;
                    // Visibility 0 is VISIBLE; the earlier state is recorded before hiding so the
                    // follow-up work runs only on a visible-to-hidden transition.
                    if (rootView.getVisibility() != 0) {
                        wasVisible = false;
                    }
                    // 4 is INVISIBLE, which keeps the panel's layout space, unlike GONE (8).
                    rootView.setVisibility(4);
                    View markerView = panel.markerView;
                    if (markerView != null) {
                        markerView.setVisibility(4);
                    }
                    // Clears the shown spot and marker on every NO_PICKER emission, before the
                    // transition check.
                    panel.spotState.setValue(new Optional<Spot>(null));
                    panel.marker = null;
                    // Skipped when the panel was already hidden, so repeated NO_PICKER emissions
                    // neither reset the markers nor call onDone again.
                    if (wasVisible) {
                        // Rebuilds the map markers from the picker's own spot and the currently
                        // selected spot; the LinkedHashSet keeps insertion order and drops a
                        // second marker equal to the first.
                        Set set = new LinkedHashSet();
                        Spot spot = pickerUpdater.spot;
                        if (spot != null) {
                            set.add(new MapMarker(spot));
                        }
                        // The selected spot comes from the overlay view model's holder; an empty
                        // Optional adds nothing.
                        Spot selectedSpot = (Spot)((Optional)mapOverlayViewModel.selectedSpot.value).getValue();
                        if (selectedSpot != null) {
                            set.add(new MapMarker(selectedSpot));
                        }
                        // Publishing the rebuilt set replaces whatever markers were shown before
                        // the panel closed.
                        mapOverlayViewModel.markers.setValue(set);
                        if (selectionHolder != null) {
                            // Clears the shared selection so no marker stays selected.
                            selectionHolder.selection.setValue(new Optional<>(null));
                        }
                        // The empty state is reset before onDone signals completion.
                        mapOverlayViewModel.emptyState.setValue(EmptyItems.INSTANCE);
                        onDone.invoke();
                    }
                } else {
                    Optional tileOptional = (Optional)tuple4.getFourth();
                    BooleanProvider booleanProvider = (BooleanProvider)pickerUpdater.booleanProvider.value;
                    GalteviaBaseActivity activity = (GalteviaBaseActivity) pickerUpdater.activity;
                    NorteVioModelData forecastData = (NorteVioModelData)mapOverlayViewModel.forecastHolder.value;
                    // Without forecast data nothing is shown and onDone is not called.
                    if (forecastData != null) {
                        MapMarker marker = pickerState.getMapMarker();
                        if (marker != null) {
                            // Selecting a marker replaces the marker set with just that marker.
                            mapOverlayViewModel.markers.setValue(kotlin.collections.SetsKt.setOf(marker));
                            if (marker.isSpotMarker()) {
                                Spot spot = marker.getSpot();
                                long time = ((Number)mapOverlayViewModel.timeHolder.value).longValue();
                                OverlayParameterType setting = (OverlayParameterType)tuple4.getThird();
                                int tileLevel = forecastData.getTileLevel();
                                // Maps the overlay model ordinal to a forecast model: 0 gives GFS,
                                // 1 gives SFC, 2 gives null and then the GFS fallback below, and
                                // any other ordinal is reported and ends the whole callback with
                                // no binding and no onDone.
                                int modelOrdinal = ((OverlayModel)mapOverlayViewModel.modelHolder.value).ordinal();
                                ForecastModel forecastModel;
                                if (modelOrdinal != 0) {
                                    if (modelOrdinal != 1) {
                                        if (modelOrdinal != 2) {
                                            ErrorReporter.report();
                                            return;
                                        }
                                        forecastModel = null;
                                    } else {
                                        forecastModel = ForecastModel.SFC;
                                    }
                                } else {
                                    forecastModel = ForecastModel.GFS;
                                }
                                if (forecastModel == null) {
                                    forecastModel = ForecastModel.GFS;
                                }
                                IDataTile tileImage = (IDataTile)tileOptional.getValue();
                                boolean precipitationTypesEnabled = (Boolean)booleanProvider.invoke();
                                TimeZone timeZone = TimeZone.getDefault();
                                Position position = spot.getPosition();
                                // A spot without a position skips the forecast binding but still
                                // updates the selection and calls onDone.
                                if (position != null) {
                                    panel.spotState.setValue(new Optional<Spot>(spot));
                                    panel.marker = null;
                                    // Views are bound and the panel shown only when it is hidden,
                                    // so a panel already on screen is rebound in place.
                                    if (panel.isHidden()) {
                                        panel.bindViews();
                                        panel.show(activity);
                                    }
                                    // Binds the forecast at the spot's position for the current
                                    // time, overlay parameter, tile level, model, data tile,
                                    // precipitation-type flag and the device's default time zone.
                                    panel.bindForecast(CollectionUtils2.toLatLng(position), time, setting, tileLevel, forecastModel, tileImage, precipitationTypesEnabled, timeZone);
                                }
                                if (selectionHolder != null) {
                                    selectionHolder.selection.setValue(new Optional<>(marker));
                                }
                                // Called after the spot is bound or skipped; the report and webcam
                                // checks below are separate ifs and still run afterwards.
                                onDone.invoke();
                            }
                            // A report marker shows measured station data instead of a forecast.
                            if (marker.getType() == MapMarkerType.REPORT) {
                                // Stores both the spot and the marker on the panel, shows it if
                                // hidden, then hides the marker view, binds the spot header and
                                // hides the empty text before the report values are filled.
                                panel.spotState.setValue(new Optional<Spot>(marker.getSpot()));
                                panel.marker = marker;
                                if (panel.isHidden()) {
                                    panel.bindViews();
                                    panel.show(activity);
                                }
                                Context context = panel.context;
                                View markerView = panel.markerView;
                                if (markerView != null) {
                                    markerView.setVisibility(4);
                                }
                                panel.bindSpot(marker.getSpot(), null);
                                View emptyStateText = panel.emptyStateText;
                                if (emptyStateText != null) {
                                    emptyStateText.setVisibility(8);
                                }
                                // StationData.of may return null, in which case no report values
                                // are filled but onDone still runs below.
                                StationData stationData = StationData.of(marker.getWeatherData());
                                if (stationData != null) {
                                    long timestamp = stationData.timestamp;
                                    TextView horizonText = panel.horizonText;
                                    if (horizonText != null) {
                                        // Age of the measurement in milliseconds. Over one hour
                                        // (3,600,000 ms) uses a fixed label; otherwise whole
                                        // minutes feed a plural string. Example: an age of
                                        // 1,530,000 ms gives 25 minutes, since integer division
                                        // drops the remaining 30 seconds.
                                        long age = System.currentTimeMillis() - timestamp;
                                        String text;
                                        if (age > 3600000L) {
                                            text = context.getString(R.string.picker_measured_at_max_label);
                                        } else {
                                            Object[] formatArgs = new Object[1];
                                            int minutes = (int)(age / 60000L);
                                            Resources resources = context.getResources();
                                            formatArgs[0] = minutes;
                                            text = resources.getQuantityString(R.plurals.picker_measured_at_label, minutes, formatArgs);
                                        }
                                        horizonText.setText(text);
                                    }
                                    // The same horizonText view, made visible once its text is
                                    // set.
                                    View horizonView = panel.horizonText;
                                    if (horizonView != null) {
                                        horizonView.setVisibility(0);
                                    }
                                    FrameLayout reportBadgeLayout = panel.reportBadgeLayout;
                                    if (reportBadgeLayout != null) {
                                        // This branch already requires a REPORT marker, so the
                                        // condition is true and the badge is shown.
                                        ViewUtils.setVisibleOrGone(reportBadgeLayout, marker.getType() == MapMarkerType.REPORT);
                                    }
                                    // Report values replace forecast values: the forecast layout
                                    // goes GONE and the report layout VISIBLE.
                                    View forecastValuesLayout = panel.forecastValuesLayout;
                                    if (forecastValuesLayout != null) {
                                        forecastValuesLayout.setVisibility(8);
                                    }
                                    View reportValuesLayout = panel.reportValuesLayout;
                                    if (reportValuesLayout != null) {
                                        reportValuesLayout.setVisibility(0);
                                    }
                                    // The calendar uses the spot's time zone so the hour and
                                    // minute below are local to the spot.
                                    Calendar calendar = Calendar.getInstance(marker.getSpot().getTimeZone());
                                    app.announcement2.DaylightWindow daylightCalculator = new app.announcement2.DaylightWindow(marker.getSpot().getPosition(), timestamp, marker.getSpot().getTimeZone());
                                    calendar.setTimeInMillis(timestamp);
                                    // Field 11 is HOUR_OF_DAY and field 12 is MINUTE; together
                                    // they form a fractional local hour, e.g. 14:30 becomes 14.5,
                                    // and the daylight result is passed as the daytime flag to the
                                    // cloud binding below.
                                    double hour = calendar.get(11);
                                    calendar.setTimeInMillis(timestamp);
                                    boolean daytime = daylightCalculator.isDaylightAt(calendar.get(12) / 60.0 + hour);
                                    Integer windDirection = stationData.windDirection;
                                    View windDirectionLayout = panel.windDirectionLayout;
                                    // A null direction hides the whole direction layout (GONE);
                                    // otherwise the cardinal and degree texts are set, or cleared
                                    // to null when the panel has no formatter.
                                    if (windDirection != null) {
                                        if (windDirectionLayout != null) {
                                            windDirectionLayout.setVisibility(0);
                                        }
                                        TextView windCardinalText = panel.windCardinalText;
                                        if (windCardinalText != null) {
                                            UnitFormatter formatter = panel.formatter;
                                            windCardinalText.setText(formatter != null ? formatter.formatWindDirection(windDirection, WindDirection.DIRECTION) : null);
                                        }
                                        TextView windDegreeText = panel.windDegreeText;
                                        if (windDegreeText != null) {
                                            UnitFormatter formatter = panel.formatter;
                                            windDegreeText.setText(formatter != null ? formatter.formatWindDirection(windDirection, WindDirection.DEGREES) : null);
                                        }
                                        ImageView windArrowImage = panel.windArrowImage;
                                        if (windArrowImage != null) {
                                            // The arrow shows only for a heading the validator
                                            // accepts, rotated half a turn from it: 90 gives 270
                                            // degrees. An invalid heading leaves the arrow
                                            // INVISIBLE.
                                            if (LoginTosBinder.isValidHeading(windDirection)) {
                                                windArrowImage.setVisibility(0);
                                                windArrowImage.setRotation(windDirection.intValue() + 180.0f);
                                            } else {
                                                windArrowImage.setVisibility(4);
                                            }
                                        }
                                    } else if (windDirectionLayout != null) {
                                        windDirectionLayout.setVisibility(8);
                                    }
                                    TextView windSpeedText = panel.windSpeedText;
                                    if (windSpeedText != null) {
                                        UnitFormatter formatter = panel.formatter;
                                        windSpeedText.setText(formatter != null ? formatter.formatSpeed(stationData.windSpeed, false) : null);
                                    }
                                    TextView windGustsText = panel.windGustsText;
                                    if (windGustsText != null) {
                                        Float max = stationData.max;
                                        String text;
                                        UnitFormatter formatter;
                                        String formattedMax;
                                        // The gusts text needs the max value, a formatter and a
                                        // non-null formatted value, which then fills the generic
                                        // max template; if any of them is null the text is
                                        // cleared.
                                        if (max != null && (formatter = panel.formatter) != null && (formattedMax = formatter.formatSpeedValue(max, false)) != null) {
                                            text = context.getString(R.string.generic_max_template, formattedMax);
                                        } else {
                                            text = null;
                                        }
                                        windGustsText.setText(text);
                                    }
                                    TextView temperatureText = panel.temperatureText;
                                    if (temperatureText != null) {
                                        UnitFormatter formatter = panel.formatter;
                                        temperatureText.setText(formatter != null ? formatter.formatTemperature(stationData.temperature, false) : null);
                                    }
                                    TextView airPressureText = panel.airPressureText;
                                    if (airPressureText != null) {
                                        UnitFormatter formatter = panel.formatter;
                                        airPressureText.setText(formatter != null ? formatter.formatAirPressure(stationData.pressure) : null);
                                    }
                                    ImageView cloudImage = panel.cloudImage;
                                    ImageView precipitationImage = panel.precipitationImage;
                                    // With both cloud and precipitation images present, the
                                    // wrapper layout is shown if the binding left either image
                                    // VISIBLE, and set GONE otherwise. If either image view is
                                    // missing, the wrapper is GONE.
                                    if (cloudImage != null && precipitationImage != null) {
                                        UnitFormatter formatter = panel.formatter;
                                        if (formatter != null) {
                                            formatter.bindCloudCoverViews(cloudImage, precipitationImage, daytime, stationData.data);
                                        }
                                        LinearLayout precipitationCloudLayout = panel.precipitationCloudLayout;
                                        if (precipitationCloudLayout != null) {
                                            ViewUtils.setVisibleOrGone(precipitationCloudLayout, cloudImage.getVisibility() == 0 || precipitationImage.getVisibility() == 0);
                                        }
                                    } else {
                                        View precipitationCloudLayout = panel.precipitationCloudLayout;
                                        if (precipitationCloudLayout != null) {
                                            precipitationCloudLayout.setVisibility(8);
                                        }
                                    }
                                }
                                // Runs for every report marker, with or without station data.
                                onDone.invoke();
                            }
                            // Webcam markers open a detail dialog instead of filling the panel.
                            if (marker.getType() == MapMarkerType.WEBCAM) {
                                WebcamMarkerInfo webcamMarkerInfo = marker.getWebcamInfo();
                                if (webcamMarkerInfo != null) {
                                    // The tag lookup prevents a second dialog when the picker
                                    // state emits again while one is already open.
                                    if (activity.getSupportFragmentManager().findFragmentByTag("WEBCAMTAG") == null) {
                                        WebcamInfo webcamInfo = webcamMarkerInfo.getWebcamInfo();
                                        WebcamDetailFragment webcamDetailFragment = new WebcamDetailFragment();
                                        Bundle bundle = new Bundle();
                                        // The webcam info travels as a parcelable argument under a
                                        // fixed key, so the dialog reads it back from its
                                        // arguments.
                                        bundle.putParcelable("webcam-detail-fragment/webcam-info", webcamInfo);
                                        webcamDetailFragment.setArguments(bundle);
                                        webcamDetailFragment.show(activity.getSupportFragmentManager(), "WEBCAMTAG");
                                    }
                                    MapMarkerDisplay markerInfoHolder = mapOverlayViewModel.pickerState;
                                    // The picker state is reset to disabled whether or not a new
                                    // dialog was shown.
                                    markerInfoHolder.setValue(PickerState.getDisabled());
                                }
                            }
                        }
                        // A picked coordinate is handled apart from the marker branch: the
                        // forecast is bound at that point with no spot.
                        LatLng latLng = pickerState.getLatLng();
                        if (latLng != null) {
                            long time = ((Number)mapOverlayViewModel.timeHolder.value).longValue();
                            OverlayParameterType setting = (OverlayParameterType)mapOverlayViewModel.overlayHolder.value;
                            int tileLevel = forecastData.getTileLevel();
                            OverlayModel modelSelection = (OverlayModel)mapOverlayViewModel.modelHolder.value;
                            ForecastModel forecastModel;
                            // Here only ordinal 1 selects SFC; every other ordinal, including ones
                            // not listed in the spot branch, falls back to GFS without reporting.
                            switch (modelSelection.ordinal()) {
                                case 1:
                                    forecastModel = ForecastModel.SFC;
                                    break;
                                default:
                                    forecastModel = ForecastModel.GFS;
                                    break;
                            }
                            IDataTile tileImage = (IDataTile)tileOptional.getValue();
                            boolean precipitationTypesEnabled = (Boolean)booleanProvider.invoke();
                            TimeZone timeZone = TimeZone.getDefault();
                            // Clears the spot state before binding, so the panel holds only the
                            // coordinate.
                            panel.spotState.setValue(new Optional<Spot>(null));
                            if (panel.isHidden()) {
                                panel.bindViews();
                                panel.show(activity);
                            }
                            panel.bindForecast(latLng, time, setting, tileLevel, forecastModel, tileImage, precipitationTypesEnabled, timeZone);
                            onDone.invoke();
                        }
                    }
                }
                return;
            }
            // Ignores the item; each emission creates a new ActionButtonBinder and binds the
            // button with a click handler of tag 3 built from the same binding.
            case 21: {
                AccountBinding accountBinding = (AccountBinding)this.value;
                new ActionButtonBinder((Context)accountBinding.landingMap, (MapOverlayViewModel)accountBinding.overlayViewModel).bind((ImageButton)accountBinding.button, new ButtonClickHandler(accountBinding, (byte)3));
                return;
            }
            // The item is a tuple of an optional data tile first and the overlay parameter second;
            // it fills the local map's spot forecast card.
            case 15: {
                Tuple tuple = (Tuple)object;
                LocalMapFragment fragment = (LocalMapFragment)this.value;
                View content = fragment.spotForecastContent;
                if (content != null) {
                    SpotMapViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        ArgumentChecks.fail("viewModel");
                        throw null;
                    }
                    MapOverlayViewModel overlay = viewModel.mapState;
                    NorteVioModelData forecastData = (NorteVioModelData)overlay.forecastHolder.value;
                    // Nothing changes while the forecast data or the picker panel is missing.
                    if (forecastData != null) {
                        MapPickerPanel panel = fragment.pickerController;
                        if (panel != null) {
                            Context context = panel.context;
                            Spot spot = viewModel.spot;
                            long time = ((Number)overlay.timeHolder.value).longValue();
                            // The parameter's enabled flag chooses between showing a forecast
                            // value and the hidden label.
                            boolean enabled = ((OverlayParameterType)tuple.getSecond()).isEnabled();
                            OverlayParameterType setting = (OverlayParameterType)tuple.getSecond();
                            int tileLevel = forecastData.getTileLevel();
                            IDataTile tileImage = (IDataTile)((Optional)tuple.getFirst()).getValue();
                            // The precipitation-type switch is read from remote config under a
                            // fixed key on every emission.
                            boolean precipitationTypesEnabled = fragment.getRemoteConfigService().isEnabled("PRECIPITATION_TYPES_ENABLED");
                            Integer arrowIcon = R.drawable.ic_windrose_small_arrow;
                            Integer hiddenIcon = R.drawable.ic_close_24;
                            Position position = spot.getPosition();
                            LatLng latLng;
                            if (position != null) {
                                latLng = CollectionUtils2.toLatLng(position);
                            } else {
                                latLng = null;
                            }
                            // The card is filled only when the spot has a position and the panel
                            // has a formatter; otherwise it is made INVISIBLE.
                            if (latLng != null && panel.formatter != null) {
                                String parameterLabel;
                                // Ordinals 0 to 3 get a parameter name and 4 gets none; any other
                                // ordinal is reported and returns with the card's visibility
                                // unchanged.
                                switch (setting.ordinal()) {
                                    case 0:
                                        parameterLabel = context.getString(R.string.parameter_wind);
                                        break;
                                    case 1:
                                        parameterLabel = context.getString(R.string.parameter_wind_gusts);
                                        break;
                                    case 2:
                                        parameterLabel = context.getString(R.string.parameter_temperature);
                                        break;
                                    case 3:
                                        parameterLabel = context.getString(R.string.parameter_precipitation);
                                        break;
                                    case 4:
                                        parameterLabel = null;
                                        break;
                                    default:
                                        ErrorReporter.report();
                                        return;
                                }
                                TextView horizonView = (TextView)content.findViewById(R.id.textview_map_picker_horizon);
                                if (horizonView != null) {
                                    // With the parameter enabled and a label present, the line
                                    // joins the forecast word, the parameter name and the time as
                                    // "%s: %s, %s" in the default locale; otherwise it shows only
                                    // the time formatted in the spot's zone. Arrays.copyOf with
                                    // length 3 passes the same three arguments.
                                    horizonView.setText(enabled && parameterLabel != null
                                            ? String.format(Locale.getDefault(), "%s: %s, %s",
                                            Arrays.copyOf(new Object[]{context.getString(R.string.generic_forecast), parameterLabel,
                                            PickerTexts.formatForecastTime(context, time, spot.getTimeZone())}, 3))
                                            : PickerTexts.formatForecastTime(context, time, spot.getTimeZone()));
                                }
                                ImageView typeImage = (ImageView)content.findViewById(R.id.image_view_forecast_type);
                                View valueLayout = content.findViewById(R.id.value_first_layout);
                                TextView firstValue = (TextView)content.findViewById(R.id.text_view_value_first);
                                TextView firstSuffix = (TextView)content.findViewById(R.id.text_view_value_first_suffix);
                                TextView secondValue = (TextView)content.findViewById(R.id.text_view_value_second);
                                TextView secondSuffix = (TextView)content.findViewById(R.id.text_view_value_second_suffix);
                                // Projects the spot to Mercator coordinates; x and y are the
                                // lookup point for wind direction and precipitation type in the
                                // tile.
                                MercatorPoint coordinate = MercatorUtils.toMercator(latLng.latitude, latLng.longitude);
                                double y = coordinate.y;
                                double x = coordinate.x;
                                // Each handled case breaks out of this labeled block, skipping the
                                // empty-state code at its end and going on to the visibility
                                // update.
                                forecast: {
                                    if (enabled) {
                                        UnitFormatter formatter = panel.formatter;
                                        // Builds the value and unit text pair for this parameter
                                        // at the spot; a null pair or a missing tile falls through
                                        // to the empty state.
                                        Pair forecastPair = PickerTexts.buildOverlayItem(context, coordinate, tileImage, setting, tileLevel, formatter, precipitationTypesEnabled);
                                        if (forecastPair != null && tileImage != null) {
                                            Object unitText = forecastPair.getSecond();
                                            Object valueText = forecastPair.getFirst();
                                            View forecastLayout = content.findViewById(R.id.layout_map_picker_forecast);
                                            if (forecastLayout != null) {
                                                forecastLayout.setVisibility(0);
                                            }
                                            View emptyState = content.findViewById(R.id.textview_map_picker_empty_state);
                                            if (emptyState != null) {
                                                emptyState.setVisibility(8);
                                            }
                                            // Ordinals 0 and 1 share one layout: the main value, a
                                            // gust value with its suffix, and a wind arrow read
                                            // from the tile.
                                            switch (setting.ordinal()) {
                                                case 0:
                                                case 1: {
                                                    UnitFormatter gustFormatter = panel.formatter;
                                                    // The gust pair always uses the GUSTS parameter with
                                                    // the precipitation flag off, whether the main
                                                    // parameter is wind or gusts.
                                                    Pair gustPair = PickerTexts.buildOverlayItem(context, coordinate, tileImage, OverlayParameterType.GUSTS, tileLevel, gustFormatter, false);
                                                    MapPickerPanel.updateContent(panel, arrowIcon, ValueMapper.getWindDirection(x, y, tileImage), (String)valueText, (String)unitText,
                                                            gustPair != null ? (String)gustPair.getFirst() : null,
                                                            gustPair != null ? (String)gustPair.getSecond() : null, typeImage, firstValue, firstSuffix,
                                                            secondValue, secondSuffix, valueLayout, 4096);
                                                    break forecast;
                                                }
                                                case 2: {
                                                    MapPickerPanel.updateContent(panel, R.drawable.ic_btn_map_temperature_normal, null,
                                                            (String)valueText, (String)unitText, null, null, typeImage, firstValue,
                                                            firstSuffix, secondValue, secondSuffix, valueLayout, 4146);
                                                    break forecast;
                                                }
                                                case 3: {
                                                    // Precipitation icon: with types enabled and a known
                                                    // type, ordinal 0 gives the snow icon, 1 the mixed
                                                    // icon and any other the rain icon; with types
                                                    // disabled or UNKNOWN the rain icon is used.
                                                    PrecipitationType precipitationType = ValueMapper.directPrecipitationType(x, y, tileImage);
                                                    int icon;
                                                    if (precipitationTypesEnabled && precipitationType != PrecipitationType.UNKNOWN) {
                                                        int typeOrdinal = precipitationType.ordinal();
                                                        if (typeOrdinal == 0) {
                                                            icon = R.drawable.ic_picker_snow;
                                                        } else if (typeOrdinal == 1) {
                                                            icon = R.drawable.ic_picker_rainsnow;
                                                        } else {
                                                            icon = R.drawable.ic_picker_rain;
                                                        }
                                                    } else {
                                                        icon = R.drawable.ic_picker_rain;
                                                    }
                                                    MapPickerPanel.updateContent(panel, icon, null, (String)valueText, (String)unitText, null,
                                                            null, typeImage, firstValue, firstSuffix, secondValue, secondSuffix, valueLayout,
                                                            4146);
                                                    break forecast;
                                                }
                                                // Ordinal 4 shows the hidden-forecast label with the
                                                // close icon and no values.
                                                case 4: {
                                                    View hiddenForecastLayout = content.findViewById(R.id.layout_map_picker_forecast);
                                                    if (hiddenForecastLayout != null) {
                                                        hiddenForecastLayout.setVisibility(0);
                                                    }
                                                    View hiddenEmptyState = content.findViewById(R.id.textview_map_picker_empty_state);
                                                    if (hiddenEmptyState != null) {
                                                        hiddenEmptyState.setVisibility(8);
                                                    }
                                                    MapPickerPanel.updateContent(panel, hiddenIcon, null,
                                                            context.getString(R.string.picker_forecast_hidden_label),
                                                            null, null, null, typeImage, firstValue, firstSuffix,
                                                            secondValue, secondSuffix, valueLayout, 4154);
                                                    break forecast;
                                                }
                                                default: {
                                                    ErrorReporter.report();
                                                    return;
                                                }
                                            }
                                        }
                                        // Reached only when no case broke out, meaning there is no
                                        // data for the spot: the forecast layout goes GONE and the
                                        // empty-state text VISIBLE.
                                        View forecastLayout = content.findViewById(R.id.layout_map_picker_forecast);
                                        if (forecastLayout != null) {
                                            forecastLayout.setVisibility(8);
                                        }
                                        View emptyState = content.findViewById(R.id.textview_map_picker_empty_state);
                                        if (emptyState != null) {
                                            emptyState.setVisibility(0);
                                        }
                                    } else {
                                        // A disabled parameter shows the hidden label instead of a
                                        // value, the same display as ordinal 4.
                                        View forecastLayout = content.findViewById(R.id.layout_map_picker_forecast);
                                        if (forecastLayout != null) {
                                            forecastLayout.setVisibility(0);
                                        }
                                        View emptyState = content.findViewById(R.id.textview_map_picker_empty_state);
                                        if (emptyState != null) {
                                            emptyState.setVisibility(8);
                                        }
                                        MapPickerPanel.updateContent(panel, hiddenIcon, null,
                                                context.getString(R.string.picker_forecast_hidden_label), null, null,
                                                null, typeImage, firstValue, firstSuffix, secondValue, secondSuffix, valueLayout, 4154);
                                    }
                                }
                                // Shown after every path through the labeled block, including the
                                // empty state.
                                content.setVisibility(0);
                            } else {
                                // INVISIBLE rather than GONE, so the card keeps its place in the
                                // layout.
                                content.setVisibility(4);
                            }
                        }
                    }
                }
                return;
            }
            case 14: {
                FragmentPurchaseAccount fragment = (FragmentPurchaseAccount)this.value;
                // The flag makes the celebration play once per fragment instance even if the
                // stream emits again.
                if (!fragment.celebrationShown) {
                    fragment.celebrationShown = true;
                    Animator foregroundAnimator = AnimatorInflater.loadAnimator(fragment.getContext(),
                            R.animator.plus_success_celebration_fg);
                    SearchFilterSheet binding = fragment.binding;
                    // Foreground and background animators are loaded separately and each is
                    // targeted at its own view from the binding before it starts.
                    foregroundAnimator.setTarget(((SuccessExplosionViews)binding.sixth).foreground);
                    foregroundAnimator.start();
                    Animator backgroundAnimator = AnimatorInflater.loadAnimator(fragment.getContext(),
                            R.animator.plus_success_celebration_bg);
                    SearchFilterSheet binding2 = fragment.binding;
                    backgroundAnimator.setTarget(((SuccessExplosionViews)binding2.sixth).background);
                    backgroundAnimator.start();
                }
                return;
            }
            case 13: {
                FragmentFavorites fragmentFavorites = (FragmentFavorites)this.value;
                fragmentFavorites.reloadFavorites();
                return;
            }
            case 12: {
                PurchaseSuccessInfo info = (PurchaseSuccessInfo)object;
                FragmentBillingChooseProduct fragment = (FragmentBillingChooseProduct)this.value;
                // Only purchases that carry a product type are handled; others are ignored.
                if (info.getProductType() != null) {
                    GalteviaProduct productType = info.getProductType();
                    com.android.billingclient.api.ProductDetails offer = fragment.getBillingFlowViewModel().getSelectedProductDetails();
                    if (productType != null && offer != null) {
                        // Analytics run only when the selected product details are available; the
                        // event name joins the product type and the offer's period, e.g. type X
                        // and period P give billing_purchased_X_P.
                        String period = PurchaseLabels.periodOf(offer);
                        fragment.getAnalyticsService().logEvent("billing_purchased_" + productType + "_" + period);
                        String source;
                        // The upsell flag names the source, producing either billing_upsell or
                        // billing_buy.
                        if (fragment.getBillingFlowViewModel().upsell) {
                            source = "upsell";
                        } else {
                            source = "buy";
                        }
                        AnalyticsTracker.logEvent$default(fragment.getAnalyticsService(), "billing_".concat(source), null, offer.getProductId(), null, 8);
                        // Also logs, under the source-specific appopenings event, the result of
                        // countOpenings(28) as a string together with the product id.
                        AnalyticsTracker.logEvent$default(fragment.getAnalyticsService(), "billing_appopenings28_".concat(source), String.valueOf(((GalteviaBaseActivity) fragment.requireActivity()).getAppOpenCountService().countOpenings(28)), offer.getProductId(), null, 8);
                    }
                    GalteviaProduct purchasedType = info.getProductType();
                    // The PLUS product goes straight to the purchase confirmation screen; any
                    // other type registers a result listener and then opens the success screen.
                    if (purchasedType == GalteviaProduct.PLUS) {
                        View view = fragment.requireView();
                        androidx.navigation.Navigation.findNavController(view)
                                .navigate(R.id.action_global_fragmentBillingPurchaseConfirm,
                                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[0]), null);
                    } else {
                        // The key is built from the product type, so each type listens on its own
                        // key.
                        String requestKey = "billing_success_" + purchasedType;
                        // The success dialog's dismissal closes the product page.
                        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                        androidx.fragment.app.FragmentResultListener listener = (key, result) -> androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                        // Registers the result listener while the fragment's lifecycle lasts; a
                        // listener put earlier under the same key is replaced.
                        parentFragmentManager.setFragmentResultListener(requestKey, fragment, listener);
                        // The listener is registered before navigating, so it is in place when the
                        // success screen sets its result.
                        View view = fragment.requireView();
                        androidx.navigation.Navigation.findNavController(view)
                                .navigate(R.id.action_global_fragmentBillingSuccessPlus,
                                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[0]), null);
                    }
                }
                return;
            }
            // The item pairs a suppress flag with a loading flag: (false, true) shows tile
            // progress, (false, false) hides it, and a true first value does nothing.
            case 9: {
                Pair pair = (Pair)object;
                if (!((Boolean)pair.getFirst()).booleanValue()) {
                    boolean loading = (Boolean)pair.getSecond();
                    ForecastOverlayLoader tileLoader = (ForecastOverlayLoader)this.value;
                    if (loading) {
                        ui.ProgressIndicator progressListener = tileLoader.progressIndicator;
                        if (progressListener != null) {
                            // Show and hide use the same PROGRESS_KEY_TILE_LOADING key, so the
                            // hide matches this show.
                            progressListener.show(800, "PROGRESS_KEY_TILE_LOADING");
                        }
                    } else {
                        ui.ProgressIndicator progressListener = tileLoader.progressIndicator;
                        if (progressListener != null) {
                            progressListener.hide("PROGRESS_KEY_TILE_LOADING");
                        }
                    }
                }
                return;
            }
            // Handles the result of an alert config update: progress is hidden and the updating
            // flag cleared first, whatever the outcome.
            case 3: {
                ApiResult result = (ApiResult)object;
                AlertConfigViewModel alertConfigViewModel = (AlertConfigViewModel)this.value;
                androidx.lifecycle.MutableLiveData statusData = alertConfigViewModel.getAlertConfigResult();
                statusData.postValue(AlertEvents.hideProgress());
                alertConfigViewModel.setUpdating(false);
                // A true data value posts a reload event and refetches the configs; null or false
                // skips both.
                if (result.getDataValue() != null && ((Boolean)result.getDataValue()).booleanValue()) {
                    statusData.postValue(AlertEvents.reload());
                    alertConfigViewModel.loadAlertConfigs();
                }
                // An error posts a failure event followed by a reload event. The two checks are
                // independent, so a result with both a true value and an error posts both sets of
                // events.
                if (result.getError() != null) {
                    statusData.postValue(AlertEvents.failure(result.getError()));
                    statusData.postValue(AlertEvents.reload());
                }
                return;
            }
            // Clears the pending field while holding the object's monitor, so the write is ordered
            // with other code that locks the same object.
            case 2: {
                PendingConnection connectionState = (PendingConnection)this.value;
                synchronized (connectionState) {
                    connectionState.pending = null;
                }
                return;
            }
            // Records the active PLUS product id as a user property, or NONE when no PLUS
            // entitlement exists, overwriting the property on every emission.
            case 1: {
                PlayStoreEntitlements entitlements = (PlayStoreEntitlements)object;
                PlayStoreEntitlement entitlement = entitlements.findByProduct(GalteviaProduct.PLUS);
                if (entitlement != null) {
                    ((ActivityMain)this.value).getAnalyticsService().setUserProperty("ACTIVE_PLUS_SKU", entitlement.getProductId());
                    return;
                }
                ((ActivityMain)this.value).getAnalyticsService().setUserProperty("ACTIVE_PLUS_SKU", "NONE");
                return;
            }
        }
    }

    /**
     * Left edge of a child including its left margin: the decorated left minus the margin.
     * Example: decorated left 40 and margin 8 give 32. The child's layout params must be
     * RecyclerView.LayoutParams or the cast throws.
     */
    @Override
    public int getLeftEdge(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams)view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager)this.value).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * The usable area starts at the left padding.
     */
    @Override
    public int getStart() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager childLayout = (androidx.recyclerview.widget.RecyclerView.LayoutManager)this.value;
        return childLayout.getPaddingLeft();
    }

    /**
     * The usable area ends at the width minus the right padding, e.g. 1080 - 24 = 1056.
     */
    @Override
    public int getEnd() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager childLayout = (androidx.recyclerview.widget.RecyclerView.LayoutManager)this.value;
        return childLayout.getWidth() - childLayout.getPaddingRight();
    }

    /**
     * Returns the layout manager's child at the index, in the manager's own child order.
     */
    @Override
    public View getChildAt(int n) {
        androidx.recyclerview.widget.RecyclerView.LayoutManager childLayout = (androidx.recyclerview.widget.RecyclerView.LayoutManager)this.value;
        return childLayout.getChildAt(n);
    }

    /**
     * Detach notifications are ignored.
     */
    @Override
    public void onChildDetached(int n) {
    }

    /**
     * Supplies a new object on each call: tag 6 gives a fresh NewSessionRecord, and any other tag
     * builds a MultiRoleHolder around the context held as the dispatcher's target.
     */
    @Override
    public Object get() {
        switch (this.type) {
            case 6: {
                return new NewSessionRecord();
            }
            default: {
                Context context = (Context)((TaggedDispatcher)this.value).target;
                MultiRoleFactory factory = new MultiRoleFactory((byte)21);
                MultiRoleHelper multiRoleHelper = new MultiRoleHelper((byte)19);
                return new MultiRoleHolder(context, factory, multiRoleHelper, (byte)6);
            }
        }
    }

    /**
     * Returns the stored regex, which only tag 17 builds; for any other value the cast throws.
     */
    @Override
    public kotlin.text.Regex getSet() {
        return (kotlin.text.Regex)this.value;
    }

    /**
     * Turns a match of the range regex into one condition: the lower version gets a
     * greater-or-equal operator, the upper a less-or-equal one, and the two results are merged.
     */
    @Override
    public RangeCondition parseRange(kotlin.text.MatchResult source) {
        try {
            // Groups are read by index; unmatched groups come back null.
            kotlin.text.MatchGroupCollection entries = source.getGroups();
            kotlin.text.MatchGroup major = entries.get(1);
            kotlin.text.MatchGroup minor = entries.get(2);
            kotlin.text.MatchGroup patch = entries.get(3);
            kotlin.text.MatchGroup preRelease = entries.get(4);
            kotlin.text.MatchGroup build = entries.get(5);
            // Absent groups become null, except major, which becomes an empty string so the
            // comparator always receives a major part.
            RangeCondition lower = new VersionComparator(major != null ? major.getValue() : "", minor != null ? minor.getValue() : null,
                    patch != null ? patch.getValue() : null, preRelease != null ? preRelease.getValue() : null,
                    build != null ? build.getValue() : null).withOperator(Operator.GREATER_THAN_OR_EQUAL);
            kotlin.text.MatchGroup upperMajor = entries.get(6);
            kotlin.text.MatchGroup upperMinor = entries.get(7);
            kotlin.text.MatchGroup upperPatch = entries.get(8);
            kotlin.text.MatchGroup upperPreRelease = entries.get(9);
            kotlin.text.MatchGroup upperBuild = entries.get(10);
            RangeCondition upper = new VersionComparator(upperMajor != null ? upperMajor.getValue() : "", upperMinor != null ? upperMinor.getValue() : null,
                    upperPatch != null ? upperPatch.getValue() : null, upperPreRelease != null ? upperPreRelease.getValue() : null,
                    upperBuild != null ? upperBuild.getValue() : null).withOperator(Operator2.LESS_THAN_OR_EQUAL);
            // withOperator may return a single bound or a conjunction of two. The merge keeps the
            // lower side's lower bound and the upper side's upper bound: a conjunction contributes
            // its first predicate on the lower side and its second on the upper side.
            boolean lowerIsRange = lower instanceof ConjunctivePredicate;
            if (lowerIsRange && upper instanceof ConjunctivePredicate) {
                return new ConjunctivePredicate(((ConjunctivePredicate)lower).firstPredicate, ((ConjunctivePredicate)upper).secondPredicate);
            }
            boolean lowerIsGreater = lower instanceof GreaterCondition;
            if (lowerIsGreater && upper instanceof LessCondition) {
                return new ConjunctivePredicate((GreaterCondition)lower, (LessCondition)upper);
            }
            if (lowerIsGreater && upper instanceof ConjunctivePredicate) {
                return new ConjunctivePredicate((GreaterCondition)lower, ((ConjunctivePredicate)upper).secondPredicate);
            }
            if (lowerIsRange && upper instanceof LessCondition) {
                return new ConjunctivePredicate(((ConjunctivePredicate)lower).firstPredicate, (LessCondition)upper);
            }
            // With two greater conditions the lower one alone is returned; a lower conjunction
            // with an upper greater condition returns the conjunction's first predicate.
            if (lowerIsGreater && upper instanceof GreaterCondition) {
                return lower;
            }
            // Every other combination, such as a less condition on the lower side, is rejected.
            if (!lowerIsRange || !(upper instanceof GreaterCondition)) {
                throw new RangeException("Invalid condition.");
            }
            return ((ConjunctivePredicate)lower).firstPredicate;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Page scroll events are ignored by this holder.
     */
    @Override
    public void onPageScrollStateChanged(int n) {
    }

    @Override
    public void onPageScrolled(int n, float f) {
    }

    /**
     * Copies the left, top and right system window insets into the helper and reapplies its
     * padding; the bottom inset is not stored. The same insets object is returned, with nothing
     * consumed.
     */
    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        InsetPaddingHelper insetPaddingHelper = (InsetPaddingHelper)this.value;
        insetPaddingHelper.leftInset = insets.getSystemWindowInsetLeft();
        insetPaddingHelper.topInset = insets.getSystemWindowInsetTop();
        insetPaddingHelper.rightInset = insets.getSystemWindowInsetRight();
        insetPaddingHelper.applyPadding();
        return insets;
    }

    /**
     * Right edge of a child including its right margin: decorated right plus margin, e.g. 300 + 8
     * = 308.
     */
    @Override
    public int getRightEdge(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams)view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager)this.value).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    /**
     * An unattached node only triggers a warning; it is still added.
     */
    public void addNode(LayoutNode layoutNode) {
        if (!layoutNode.isAttached()) {
            ComposeLog.warn("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet)this.value).add(layoutNode);
    }

    /**
     * Returns whether the set held the node; an unattached node is warned about and still removed.
     */
    public boolean removeNode(LayoutNode layoutNode) {
        if (!layoutNode.isAttached()) {
            ComposeLog.warn("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet)this.value).remove(layoutNode);
    }

    /**
     * Tag 10 prints the depth-sorted set; every other tag uses Object's class-and-hash form.
     */
    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 10: 
        }
        return ((DepthSortedSet)this.value).toString();
    }

    /**
     * Remote call for the credential restore service: the stored request and a result callback are
     * marshalled into one binder transaction, and the outcome comes back through the callback
     * built around the task source.
     */
    @Override
    public void accept(Object object, Object object2) {
        try {
            CredentialRequest credentialRequest = (CredentialRequest)this.value;
            GmsApiClient client = (CredentialServiceClient)object;
            TaskCompletionSource source = (TaskCompletionSource)object2;
            RestoreResultCallback resultCallback = new RestoreResultCallback(source);
            // The client's service is cast to the stub so its binder can be used directly.
            ServiceStub service = (ServiceStub)(CredentialService)client.getService();
            Parcel parcel = Parcel.obtain();
            // The parcel layout must match the remote interface: interface token, a 1 marking a
            // present request, the request's fields, then the callback binder.
            parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
            parcel.writeInt(1);
            credentialRequest.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(resultCallback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 4 with flags 0 is a synchronous call that waits for the reply.
                service.binder.transact(4, parcel, reply, 0);
                // Rethrows any exception the remote side wrote into the reply.
                reply.readException();
            }
            finally {
                // Both parcels return to the pool even when the call throws.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable throwable) {
            // Binder failures such as RemoteException leave through sneakyThrow without being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is what gets thrown; callers write
        // throw sneakyThrow(...) only to satisfy flow analysis, since this method never returns
        // normally.
        throw (T) thrown;
    }
}
