/*
 * Runs the forecast map screen: it embeds a child MapViewFragment and connects map events, shared
 * MapState streams, the menu buttons and the search sheets to one another, then decides where the
 * camera starts. The lifecycle sets the order of work. onCreate pulls services and checks Play
 * Services. onCreateView inflates the map layout only when that check returned 0. onViewCreated
 * collects the menu views, builds the picker controller and attaches the child map. setupMap, a
 * MapViewListener callback, resolves a deep link, the mapSelection argument or a saved position,
 * writes the result into MapState and subscribes its streams into the shared disposable bag.
 * onResume, onPause and onHiddenChanged drive visibilitySubject, and onPause saves the camera into
 * preferences that setupMap reads back later.
 */
package com.galtevia.spot.map;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.studioeleven.galtevia.R;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Spot;
import com.galtevia.floatingdialog.FloatingDialogController;
import com.galtevia.main.ActivityMain;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.map.data.MapScope;
import com.galtevia.spot.map.data.PickerState;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.AdService;
import unnamed.AlertService;
import unnamed.AnalyticsService;
import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.ArgumentChecks;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.BillingService;
import unnamed.BottomSheetLifecycleObserver;
import unnamed.BottomSheetState;
import unnamed.BundleReader;
import unnamed.CameraUpdates;
import unnamed.ClickDisposable;
import unnamed.ClockService;
import unnamed.CombineFunctions;
import unnamed.CompletionAction;
import unnamed.ConnectivityErrorObserver;
import unnamed.ConnectivityService;
import unnamed.ContextPermissions;
import unnamed.CountryDefaults;
import unnamed.DialogScreen;
import unnamed.DisposableBag;
import unnamed.DistinctStream;
import unnamed.EmptyStream;
import unnamed.ErrorConsumer;
import unnamed.ForecastDataHandler;
import unnamed.NorteVioCallback;
import unnamed.ForecastModel;
import unnamed.ForecastService;
import unnamed.ForecastType;
import unnamed.FullscreenTransitionAction;
import unnamed.GeoConversions;
import unnamed.GeoPoint;
import unnamed.HostLifecycle;
import unnamed.ImageLoader;
import unnamed.KotlinErrors;
import unnamed.KotlinHelpers;
import unnamed.LastVisitedSpotService;
import unnamed.LazyProvider;
import unnamed.LegendUpdateHandler;
import unnamed.LifecycleHost;
import unnamed.LocationFetcherFactory;
import unnamed.LocationService;
import unnamed.MapBackPressCallback;
import unnamed.MapClickHandler;
import unnamed.MapEventHandler;
import unnamed.MapInteractionState;
import unnamed.MapLocationClickHandler;
import unnamed.MapMarkers;
import unnamed.MapMenuDialogFragment;
import unnamed.MapMenuShortcutBinder;
import unnamed.MapMenuViews;
import unnamed.MapMessageHandler;
import unnamed.MapPaddingAction;
import unnamed.MapPaddingResetAction;
import unnamed.MapPickerController;
import unnamed.MapPickerSeriesBinder;
import unnamed.MapState;
import unnamed.MapTileService;
import unnamed.MapViewFragment;
import unnamed.MapViewListener;
import unnamed.MappingFunctions;
import unnamed.MarkerDelegate;
import unnamed.MarkerIconCache;
import unnamed.MarkerOverlay;
import unnamed.MarkerQueryHandler;
import unnamed.MenuButtonAnimationEnd;
import unnamed.MultiValue;
import unnamed.NavigationController;
import unnamed.NotificationService;
import unnamed.NumberParsing;
import unnamed.OverlayFunctions;
import unnamed.OverlayParameterType;
import unnamed.OverlayRequestMapper;
import unnamed.OverlayUpdateHandler;
import unnamed.PairFunctions;
import unnamed.PickerSeriesCallback;
import unnamed.PickerType;
import unnamed.PlayServicesAvailability;
import unnamed.PlayServicesVersion;
import unnamed.PreferenceFiles;
import unnamed.PreferencesService;
import unnamed.PremiumService;
import unnamed.PushService;
import unnamed.ReportMarkerType;
import unnamed.ReportService;
import unnamed.SearchBottomSheet;
import unnamed.SearchFilterBottomSheet;
import unnamed.SearchHistoryService;
import unnamed.SearchService;
import unnamed.SearchSheetCallback;
import unnamed.SearchState;
import unnamed.SearchStateHandler;
import unnamed.SessionService;
import unnamed.SpotFeature;
import unnamed.SpotListService;
import unnamed.SpotService;
import unnamed.StateFunctions;
import unnamed.StateHolder;
import unnamed.StorageService;
import unnamed.StreamDefaults;
import unnamed.StringExtensions;
import unnamed.StringSplitting;
import unnamed.TopMarginAnimation;
import unnamed.TrackingConsentService;
import unnamed.UiSchedulers;
import unnamed.UnitsFormatter;
import unnamed.UpdateStream;
import unnamed.UpsellCounter;
import unnamed.UpsellService;
import unnamed.UpsellState;
import unnamed.UserService;
import unnamed.ValueSubject;
import unnamed.ViewClicks;
import unnamed.ViewCompatHelper;
import unnamed.ViewSlider;
import unnamed.WidgetService;
import unnamed.WindowInsetsHandler;
import unnamed.WindowInsetsHelper;

/**
 * Shows map and related controls.
 *
 * Primarily displays forecast data on the map.
 */

public final class FragmentNorteVio extends BaseFragment implements MapViewListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Holds a MapInteractionState whose active flag enables the back-press callback in
     * updateLocationButtonState. setupMap also combines it with visibility to feed the interaction
     * stream. onResume resets it to the same (false, false) value it starts with.
     */
    public final StateHolder mapMovingStateHolder = new StateHolder(new MapInteractionState(false, false));
    /**
     * Emits whether the map is on screen. It starts as FALSE. onResume emits TRUE only when the
     * fragment is not hidden, onPause emits FALSE, and onHiddenChanged emits the negated hidden
     * flag. In setupMap the marker query, forecast data, hidden-flag, navigation and interaction
     * streams all combine with it.
     */
    public final ValueSubject visibilitySubject = new ValueSubject(Boolean.FALSE);
    /**
     * Cleared by the first setupMap pass, and by onCreate when saved state exists. This way the
     * deep link or the mapSelection argument is applied at most once per instance and is not
     * replayed after recreation.
     */
    public boolean isFirstStart = true;

    /**
     * Result of the Play Services check in onCreate. A value of 0 means available, and
     * onCreateView and onViewCreated build the map UI only for 0.
     */
    public int playServicesErrorCode;

    public MapViewFragment mapFragment;
    public MapMenuViews mapMenuViews;
    public MapPickerController mapPickerController;

    /**
     * A MapBackPressCallback created fresh in each onResume and removed in onPause.
     * updateLocationButtonState switches its enabled flag, so a disabled callback leaves back
     * presses to other handlers.
     */
    public MapBackPressCallback locationListener;

    public FloatingDialogController floatingDialogManager;
    public SearchFilterBottomSheet filterBottomSheet;
    public SearchBottomSheet searchBottomSheet;
    /**
     * Kept so onDestroyView can detach it from the lifecycle. It is created with the connectivity
     * service, this fragment and the menu views.
     */
    public ConnectivityErrorObserver mapLifecycleObserver;

    /**
     * Set in onAttach only when the host is an ActivityMain, and cleared in onDetach. While it is
     * null, setMapMenuVisible skips all bottom-navigation changes.
     */
    public ActivityMain mainActivity;
    public final String screenName = "map";

    /**
     * Returns true when either coarse or fine location is granted; checkSelfPermission returns 0
     * for granted, so one grant is enough. Returns null rather than false when the fragment has no
     * context, so callers must handle three outcomes.
     */
    public final Boolean hasLocationPermission() {
        Context context = getContext();
        if (context != null) {
            return (ContextPermissions.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                == 0) || (ContextPermissions.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                == 0);
        }
        return null;
    }

    /**
     * Builds a camera position with tilt and bearing 0 and hands it to the child map. A null zoom
     * becomes 8: moveCamera(p, null, false) jumps to zoom 8, while moveCamera(p, 5f, true)
     * animates to zoom 5. Nothing happens before onViewCreated has set mapFragment.
     */
    public final void moveCamera(GeoPoint position, Float zoom, boolean animated) {
        MapViewFragment mapViewFragment = mapFragment;
        if (mapViewFragment != null) {
            mapViewFragment.moveCamera(CameraUpdates.newCameraPosition(
                new CameraPosition(GeoConversions.toLatLng(position), zoom != null ? zoom : 8f, 0.0f, 0.0f)), animated);
        }
    }

    /**
     * With visible true it enters a fullscreen-like layout. The legend slides up by its own
     * height, the menu, search and shortcut views slide out by their own widths (or become GONE
     * when not animated), the bottom navigation is hidden and the fullscreen icon goes to level 1.
     * With visible false those views slide back to their dimension-resource margins, the bottom
     * navigation returns and the icon goes to level 0. Both paths end in
     * updateLocationButtonState.
     */
    public final void setMapMenuVisible(boolean visible, boolean animated) {
        // Duration in milliseconds for every slide in this method. The false branch sets it to 0
        // when not animated, so the same slide calls jump straight to their end positions.
        int animationDuration = 200;
        if (visible) {
            MapMenuViews menuViews = this.mapMenuViews;
            if (menuViews != null) {
                ScrollView entry = (ScrollView) menuViews.shortcutButtonsLayout;
                Button forecastModelButton = (Button) menuViews.searchButton;
                // The hide work needs the fragment attached; without that, only the final
                // updateLocationButtonState runs.
                if (isAdded()) {
                    MapLegendView maplegendview = (MapLegendView) menuViews.legendView;
                    // A top margin of minus the legend height puts the legend just above its
                    // parent's top edge. For a 120-pixel legend the target is -120.
                    int newLegendTopMargin = -1 * maplegendview.getHeight();
                    if (animated) {
                        if (maplegendview.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            int h = ((ViewGroup.MarginLayoutParams) maplegendview.getLayoutParams()).topMargin;
                            // An animation starts only when the margin really changes. Calling
                            // again while the legend already sits at -120 starts nothing, and
                            // non-margin layout params are skipped entirely.
                            if (h != newLegendTopMargin) {
                                Animation animation = new TopMarginAnimation(maplegendview, h, newLegendTopMargin, (byte) 2);
                                animation.setInterpolator(new AccelerateInterpolator());
                                animation.setDuration((long) animationDuration);
                                maplegendview.startAnimation(animation);
                            }
                        }
                    } else {
                        // The non-animated path writes the margin directly. Because it casts to
                        // RelativeLayout.LayoutParams, the legend's parent must supply that type.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) maplegendview.getLayoutParams();
                        params.topMargin = newLegendTopMargin;
                        maplegendview.setLayoutParams(params);
                    }
                    ImageButton imagebuttonMenu = (ImageButton) menuViews.menuButton;
                    // Each view slides to a negative margin equal to its own width, so a 48-pixel
                    // button ends at -48, just past the edge. Each slide gets its own
                    // MenuButtonAnimationEnd callback built from the menu views.
                    if (animated) {
                        ViewSlider.slideToMargin(imagebuttonMenu, imagebuttonMenu.getWidth() * -1,
                            (long) animationDuration, new MenuButtonAnimationEnd(menuViews, (byte) 0));
                        ViewSlider.slideToMargin(forecastModelButton, forecastModelButton.getWidth() * -1,
                            (long) animationDuration, new MenuButtonAnimationEnd(menuViews, (byte) 1));
                        ViewSlider.slideToMargin(entry, entry.getWidth() * -1, (long) animationDuration,
                            new MenuButtonAnimationEnd(menuViews, (byte) 2));
                    } else {
                        // Without animation the views are hidden at once, and no
                        // MenuButtonAnimationEnd callback runs.
                        imagebuttonMenu.setVisibility(View.GONE);
                        forecastModelButton.setVisibility(View.GONE);
                        entry.setVisibility(View.GONE);
                    }
                    ActivityMain activityMain = mainActivity;
                    if (activityMain != null) {
                        FullscreenTransitionAction onStart = new FullscreenTransitionAction(this, (byte) 0);
                        FullscreenTransitionAction onEnd = new FullscreenTransitionAction(this, (byte) 1);
                        // The activity flag is checked and flipped before the call, so a repeated
                        // request does not hide the bar a second time. The bar animates over 300
                        // ms, or 0 ms when not animated.
                        if (!activityMain.isBottomNavigationHidden) {
                            activityMain.isBottomNavigationHidden = true;
                            activityMain.setBottomNavigationHidden(
                                true,
                                (animated) ? 300 : 0,
                                0,
                                onStart,
                                onEnd
                            );
                        }
                    }
                    ((ImageView) menuViews.fullscreenButton).setImageLevel(1);
                    // After the layout changes, the picker controller recomputes its layout
                    // against the host activity.
                    MapPickerController pickerController = mapPickerController;
                    if (pickerController != null) {
                        pickerController.updateLayout(requireBaseActivity());
                    }
                }
            }
        } else {
            // The restore needs a host activity, menu views, the child map and an attached
            // fragment. If any is missing nothing moves, although updateLocationButtonState still
            // runs at the end.
            BaseActivity hostActivity = getBaseActivity();
            if (hostActivity != null) {
                int mapMenuButtonTargetWidth;
                MapMenuViews menuViews = mapMenuViews;
                if (menuViews != null) {
                    MapViewFragment mapViewFragment = mapFragment;
                    if (mapViewFragment != null && isAdded()) {
                        ActivityMain activityMain = mainActivity;
                        if (activityMain != null) {
                            MapPaddingAction onStart = new MapPaddingAction(mapViewFragment, animated);
                            MapPaddingResetAction onEnd = new MapPaddingResetAction(mapViewFragment, (byte) 0);
                            // Mirrors the hide branch: the bar is shown only if the activity
                            // marked it hidden. MapPaddingAction and MapPaddingResetAction for the
                            // child map are passed with the 300 or 0 ms duration.
                            if (activityMain.isBottomNavigationHidden) {
                                activityMain.isBottomNavigationHidden = false;
                                activityMain.setBottomNavigationHidden(
                                    false,
                                    (animated) ? 300 : 0,
                                    0,
                                    onStart,
                                    onEnd
                                );
                            }
                        }
                        MapPickerController pickerController = mapPickerController;
                        // The legend comes back only when a picker controller exists and reports
                        // hidden, so an open picker keeps the legend away.
                        if (pickerController != null && pickerController.isHidden()) {
                            menuViews.showLegend(animated, hostActivity);
                        }
                        if (!animated) {
                            animationDuration = 0;
                        }
                        ImageButton imagebuttonMenu = (ImageButton) menuViews.menuButton;
                        // Target margins come from dimension resources, so the restored layout
                        // follows those values rather than the widths used when sliding out.
                        mapMenuButtonTargetWidth = (int) imagebuttonMenu.getContext().getResources()
                            .getDimension(R.dimen.map_menu_settings_button_right_margin);
                        ViewSlider.slideToMargin(imagebuttonMenu, mapMenuButtonTargetWidth, (long) animationDuration,
                            new MenuButtonAnimationEnd(menuViews, (byte) 3));
                        Button forecastModelButton = (Button) menuViews.searchButton;
                        mapMenuButtonTargetWidth = (int) forecastModelButton.getContext().getResources()
                            .getDimension(R.dimen.map_menu_shortcut_buttons_right_margin);
                        ViewSlider.slideToMargin(forecastModelButton, mapMenuButtonTargetWidth,
                            (long) animationDuration, new MenuButtonAnimationEnd(menuViews, (byte) 4));
                        ScrollView scrollView = (ScrollView) menuViews.shortcutButtonsLayout;
                        mapMenuButtonTargetWidth = (int) scrollView.getContext().getResources()
                            .getDimension(R.dimen.map_menu_shortcut_buttons_right_margin);
                        ViewSlider.slideToMargin(scrollView, mapMenuButtonTargetWidth, (long) animationDuration,
                            new MenuButtonAnimationEnd(menuViews, (byte) 5));
                        ((ImageView) menuViews.fullscreenButton).setImageLevel(0);
                        MapPickerController pickerController1 = mapPickerController;
                        if (pickerController1 != null) {
                            pickerController1.updateLayout(requireBaseActivity());
                        }
                    }
                }
            }
        }
        // Runs after both branches and after every early skip, so the back-press callback's
        // enabled state always tracks the latest layout.
        updateLocationButtonState();
    }

    /**
     * Decides whether the back-press callback is enabled. It is enabled when the map interaction
     * is active, when a picker is open, or when the search sheet is not closed. Before onResume
     * has created the callback, the result is computed and dropped.
     */
    public final void updateLocationButtonState() {
        // Java groups this as active || (menu && picker && picker not hidden) || (menu && sheet
        // state != CLOSED). For example, an inactive map with a hidden picker and the sheet in any
        // state but CLOSED yields true; with no menu views only the active flag counts.
        boolean enabled = ((MapInteractionState) mapMovingStateHolder.value).active
            || (mapMenuViews != null && mapPickerController != null &&
            !mapPickerController.isHidden() || mapMenuViews != null &&
            getSharedViewModel().searchState.sheetState.value != BottomSheetState.CLOSED);
        BackPressCallback callback = locationListener;
        if (callback != null) {
            callback.setEnabled(enabled);
        }
    }

    /**
     * Installs the marker delegate and insets, then resolves the start selection. Each non-null
     * part of it is written into the shared MapState, and the camera moves there. Only after that
     * does it subscribe the map, state, click and sheet streams. Every subscription and binder
     * ends up in the inherited disposables bag, so they are released together.
     */
    @Override
    public final void setupMap() {
        View view = getView();
        if (view != null) {
            // The marker delegate wraps the root view. The default time zone is read at this
            // moment and handed to the map together with it.
            MarkerDelegate markerDelegate = new MarkerDelegate(view);
            MapViewFragment mapViewFragment = mapFragment;
            if (mapViewFragment != null) {
                TimeZone current = TimeZone.getDefault();
                mapViewFragment.setMarkerDelegate(markerDelegate, current);
            }
            WindowInsetsHelper.applyInsets(view, requireBaseActivity());
        }
        MapSelection mapSelection = null;
        resolveSelection:
        {
            // Only the first pass looks at arguments. Later passes, or any pass after onCreate saw
            // saved state, keep mapSelection null and fall through to the position saved in
            // preferences.
            if (isFirstStart) {
                isFirstStart = false;
                Bundle arguments = getArguments();
                if (arguments != null) {
                    // The first Intent found in the arguments may carry a map deep link.
                    Iterator<String> iterator = arguments.keySet().iterator();
                    Intent intent;
                    // Walks the argument keys in the bundle's iteration order and stops at the
                    // first value readable as an Intent. If no key holds one, intent stays null
                    // and the deep-link parsing is skipped.
                    do {
                        if (!iterator.hasNext()) {
                            intent = null;
                            break;
                        }
                        String key = iterator.next();
                        intent = (Intent) BundleReader.getParcelable(arguments, key, Intent.class);
                    } while (intent == null);
                    if (intent != null) {
                        // A link is accepted only for a VIEW intent whose host ends with the
                        // expected suffix and whose path is exactly "/maps/". Any other intent
                        // falls through to the mapSelection argument.
                        if (Objects.equals(intent.getAction(), "android.intent.action.VIEW")) {
                            Uri uri = intent.getData();
                            if (uri != null) {
                                String host = uri.getHost();
                                if (host != null && StringExtensions.endsWith(host, "weathermaps.example", false)
                                        && Objects.equals(uri.getPath(), "/maps/")) {
                                    String fragment = uri.getFragment();
                                    if (fragment != null) {
                                        // Fragment layout: zoom/latitude/longitude[/option...]
                                        List segments = StringSplitting.split(fragment, new char[]{'/'});
                                        // At least zoom, latitude and longitude are required.
                                        // "6/45.0/7.5/sfc/rain" gives zoom 6, latitude 45.0,
                                        // longitude 7.5, the SFC model and the RAIN overlay, while
                                        // a fragment with only two segments is ignored.
                                        if (segments.size() >= 3) {
                                            Integer zoomLevel = StringExtensions.toIntOrNull((String) segments.get(0));
                                            Double latitude = NumberParsing.toDoubleOrNull((String) segments.get(1));
                                            Double longitude = NumberParsing.toDoubleOrNull((String) segments.get(2));
                                            ForecastModel forecastModel = null;
                                            OverlayParameterType overlayType = null;
                                            MarkerOverlay markerOverlay = null;
                                            ReportMarkerType reportMarkerType = null;
                                            Long dayInMillis = null;
                                            // Options after the third segment are lowercased with
                                            // the US locale, so "GFS" and "gfs" both select GFS.
                                            // Later options of the same kind overwrite earlier
                                            // ones, so "rain/wind" leaves WIND. "report" sets both
                                            // the reports marker overlay and the wind report type.
                                            for (String segment : (List<String>) segments.subList(3, segments.size())) {
                                                Locale locale = Locale.US;
                                                switch (KotlinHelpers.lowercase(locale, segment, locale)) {
                                                    case "report":
                                                        markerOverlay = MarkerOverlay.REPORTS;
                                                        reportMarkerType = ReportMarkerType.WIND;
                                                        continue;
                                                    case "gfs":
                                                        forecastModel = ForecastModel.GFS;
                                                        continue;
                                                    case "sfc":
                                                        forecastModel = ForecastModel.SFC;
                                                        continue;
                                                    case "rain":
                                                        overlayType = OverlayParameterType.RAIN;
                                                        continue;
                                                    case "temp":
                                                        overlayType = OverlayParameterType.TEMPERATURE;
                                                        continue;
                                                    case "wind":
                                                        overlayType = OverlayParameterType.WIND;
                                                        continue;
                                                    case "gusts":
                                                        overlayType = OverlayParameterType.GUSTS;
                                                        continue;
                                                    default:
                                                        break;
                                                }
                                                // Any other segment may be a UTC timestamp.
                                                if (dayInMillis == null) {
                                                    // The minute pattern is tried first, in UTC. Once
                                                    // any segment has produced a time, later unknown
                                                    // segments are not parsed at all, so the first
                                                    // parsable time wins.
                                                    try {
                                                        SimpleDateFormat minuteFormat =
                                                            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", locale);
                                                        // Fixing the zone to UTC makes the literal Z suffix
                                                        // mean UTC. Without it, the same text would parse
                                                        // against the device's default zone.
                                                        minuteFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                        Date date = minuteFormat.parse(segment);
                                                        if (date != null) {
                                                            dayInMillis = date.getTime();
                                                        } else {
                                                            dayInMillis = null;
                                                        }
                                                    } catch (Exception ignored) {
                                                        dayInMillis = null;
                                                    }
                                                    // Runs only when the minute pattern failed, so a
                                                    // time with seconds still parses here. Text matching
                                                    // neither pattern is ignored without error.
                                                    if (dayInMillis == null) {
                                                        try {
                                                            SimpleDateFormat secondFormat =
                                                                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                                                            secondFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                            Date date = secondFormat.parse(segment);
                                                            if (date != null) {
                                                                dayInMillis = date.getTime();
                                                            }
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            }
                                            // If zoom, latitude or longitude fails to parse, no
                                            // selection is built even when the options were valid,
                                            // and the argument bundle is read instead. A built
                                            // selection carries no spot and has openSearch false.
                                            if (zoomLevel != null && latitude != null && longitude != null) {
                                                mapSelection = new MapSelection(null,
                                                    new GeoPoint(latitude.doubleValue(), longitude.doubleValue()),
                                                    forecastModel, overlayType, markerOverlay, reportMarkerType,
                                                    dayInMillis, zoomLevel, false, 257, null);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A usable deep link skips the argument bundle by leaving the labeled
                        // block.
                        if (mapSelection != null) {
                            break resolveSelection;
                        }
                    }
                    // Setting this class loader lets the bundle unmarshal the MapSelection stored
                    // in it.
                    arguments.setClassLoader(FragmentNorteVioArgs.class.getClassLoader());
                    FragmentNorteVioArgs args;
                    readArguments:
                    {
                        MapSelection argumentSelection;
                        // Without a "mapSelection" key the args object holds null, so no selection
                        // is applied and the saved-position fallback runs.
                        if (arguments.containsKey("mapSelection")) {
                            if (!Parcelable.class.isAssignableFrom(MapSelection.class)
                                    && !Serializable.class.isAssignableFrom(MapSelection.class)) {
                                ArgumentChecks.fail(MapSelection.class.getName()
                                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
                                args = null;
                                break readArguments;
                            }
                            argumentSelection = (MapSelection) arguments.get("mapSelection");
                        } else {
                            argumentSelection = null;
                        }
                        args = new FragmentNorteVioArgs(argumentSelection);
                    }
                    mapSelection = args.getMapSelection();
                }
            }
        }
        // Each non-null field of the selection overwrites the matching MapState value, and null
        // fields leave the current state untouched. So a link naming only "rain" changes just the
        // overlay type.
        if (mapSelection != null) {
            MapState mapState = getSharedViewModel().mapState;
            OverlayParameterType overlayParameterType = mapSelection.getOverlayParameterType();
            if (overlayParameterType != null) {
                mapState.overlayParameterType.set(overlayParameterType);
            }
            MarkerOverlay markerOverlay = mapSelection.getMarkerOverlay();
            if (markerOverlay != null) {
                mapState.markerOverlay.set(markerOverlay);
            }
            ReportMarkerType reportMarkerType = mapSelection.getReportMarkerType();
            if (reportMarkerType != null) {
                mapState.reportMarkerType.set(reportMarkerType);
            }
            ForecastModel forecastModel = mapSelection.getForecastModel();
            if (forecastModel != null) {
                int ordinal = forecastModel.ordinal();
                ForecastType forecastType;
                // Ordinal 0 maps to FORECAST and ordinal 1 to SUPERFORECAST. Any other ordinal
                // calls noWhenBranchMatched and returns, which skips the camera move and every
                // subscription below.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        KotlinErrors.noWhenBranchMatched();
                        return;
                    }
                    forecastType = ForecastType.SUPERFORECAST;
                } else {
                    forecastType = ForecastType.FORECAST;
                }
                mapState.setForecastType(forecastType);
            }
            // A spot that has a position opens the spot picker on a marker built from that spot.
            Spot spot = mapSelection.getSpot();
            if (spot != null && spot.getPosition() != null) {
                StateHolder pickerStateHolder = mapState.pickerState;
                MapMarker marker = MapMarkers.fromSpot(spot);
                pickerStateHolder.set(new PickerState(PickerType.SPOT_PICKER, marker, null));
            }
            Long horizon = mapSelection.getHorizon();
            if (horizon != null) {
                mapState.setHorizon(horizon.longValue());
            }
            // The search sheet expands only if searchBottomSheet is already set; otherwise the
            // request has no effect.
            if (mapSelection.getOpenSearch()) {
                SearchBottomSheet sheet = searchBottomSheet;
                if (sheet != null) {
                    sheet.expand(true);
                }
            }
        }
        Spot spot;
        GeoPoint latLng;
        // The camera target prefers the spot's position and falls back to the selection's own
        // position. A selection holding both therefore opens at the spot.
        if (mapSelection == null || (spot = mapSelection.getSpot()) == null || (latLng = spot.getPosition()) == null) {
            latLng = mapSelection != null ? mapSelection.getPosition() : null;
        }
        if (latLng != null) {
            Float zoom = null;
            if (mapSelection != null) {
                // Uses the selection's zoom when present; otherwise zoom stays null and moveCamera
                // applies its default of 8.
                Integer zoomLevel = mapSelection.getZoomLevel();
                if (zoomLevel != null) {
                    zoom = (float) zoomLevel.intValue();
                }
            }
            moveCamera(latLng, zoom, false);
        } else {
            GeoPoint storedPosition = null;
            SharedPreferences preferences = ((AppPreferences) getPreferencesService()).preferences;
            // Missing keys read as positive infinity, which fails the under-1000 test below. Only
            // coordinates actually written by onPause produce a stored position.
            float latitude = preferences.getFloat("preference_key_map_position_lat", Float.POSITIVE_INFINITY);
            float longitude = preferences.getFloat("preference_key_map_position_lng", Float.POSITIVE_INFINITY);
            // Valid latitudes and longitudes are always below 1000, so this test only rejects the
            // infinity placeholder. For example, a stored latitude of 48.1 passes.
            if (latitude < 1000.0f && longitude < 1000.0f) {
                storedPosition = new GeoPoint(latitude, longitude);
            }
            if (storedPosition == null) {
                // Fall back to the center of the user's country, or to a default position.
                String code = CountryDefaults.countryCode(Locale.getDefault());
                MultiValue[] centers = CountryDefaults.CENTERS;
                int length = centers.length;
                int index = 0;
                // Scans the country table for the default locale's country code, and the first
                // matching entry's position wins. If nothing matches, a fixed default position is
                // used.
                while (true) {
                    if (index >= length) {
                        storedPosition = new GeoPoint(51.00079345703125, 10.37109375);
                        break;
                    }
                    MultiValue center = centers[index];
                    if (((String) center.first).equals(code)) {
                        storedPosition = (GeoPoint) center.second;
                        break;
                    }
                    index++;
                }
            }
            // The saved zoom defaults to 3 when missing, and a stored NaN is also replaced by 3.
            float storedZoom = ((AppPreferences) getPreferencesService()).preferences.getFloat("preference_key_map_zoom", 3f);
            moveCamera(storedPosition, !Float.isNaN(storedZoom) ? storedZoom : 3f, false);
        }
        // Binding picker series needs both the picker controller and the child map, so it only
        // happens after onViewCreated ran with Play Services available.
        MapPickerController pickerController = mapPickerController;
        DisposableBag disposables = this.disposables;
        if (pickerController != null) {
            MapViewFragment mapViewFragment = mapFragment;
            if (mapViewFragment != null) {
                // The binder receives the map and search state, the forecast store and the child
                // map, and binds into the same bag as everything else.
                new MapPickerSeriesBinder(pickerController, requireBaseActivity(), getSharedViewModel().mapState,
                    getSharedViewModel().searchState, getSharedViewModel().dataStores.getForecastStore(),
                    mapViewFragment, null, new PickerSeriesCallback(this, (byte) 0)).bind(disposables);
            }
        }

        // Each observer below gets an empty completion action and RxJava's missing-error consumer.
        // Errors are therefore not handled here but go to RxJava's global error path.
        MapViewFragment mapViewFragment = mapFragment;
        Observable visibility = visibilitySubject;
        io.reactivex.rxjava3.functions.Action emptyAction = Functions.EMPTY_ACTION;
        io.reactivex.rxjava3.functions.Consumer errorHandler = Functions.ON_ERROR_MISSING;
        if (mapViewFragment != null) {
            // Map-ready events go to a NorteVioCallback for this fragment. It is the same callback
            // type later assigned as the search sheet's onSpotSelected.
            Observable mapReadyEvents = mapViewFragment.mapReadyEvents;
            LambdaObserver mapReadyObserver = new LambdaObserver(new NorteVioCallback(this), errorHandler, emptyAction, Functions.emptyConsumer());
            mapReadyEvents.subscribe(mapReadyObserver);
            // The overlay request is recomputed whenever the layer, parameter type, forecast type,
            // camera movement or forecast time changes. combineLatest waits for a first value from
            // all five sources, and switchMap disposes the previous request's inner stream when a
            // newer request arrives.
            Observable overlayStream = Observable.combineLatest(
                    (Observable) getSharedViewModel().mapState.overlayLayer.stream,
                    (Observable) getSharedViewModel().mapState.overlayParameterType.stream,
                    (Observable) getSharedViewModel().mapState.forecastType.stream,
                    (Observable) mapViewFragment.mapMovingState.stream,
                    (Observable) getSharedViewModel().mapState.forecastTime.stream,
                    OverlayFunctions.OVERLAY_INPUTS)
                .map(MappingFunctions.OVERLAY_REQUEST)
                .switchMap(new OverlayRequestMapper(mapViewFragment, this));
            LambdaObserver overlayObserver = new LambdaObserver(new OverlayUpdateHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
            overlayStream.subscribe(overlayObserver);
            // Legend updates fire when either the parameter type or the legend state changes, once
            // both have emitted.
            Observable legendStream = Observable.combineLatest(
                (Observable) getSharedViewModel().mapState.overlayParameterType.stream,
                (Observable) getSharedViewModel().mapState.legendState.stream,
                PairFunctions.LEGEND_INPUTS);
            LambdaObserver legendObserver = new LambdaObserver(new LegendUpdateHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
            legendStream.subscribe(legendObserver);
            // Marker queries wait for 500 ms without a new input before running, so a fast series
            // of picker or query changes produces one query. Results are delivered on the main
            // thread. distinctUntilChanged on visibility drops repeated equal values such as two
            // FALSE emissions.
            Observable markerQueryStream = Observable.combineLatest(
                    visibility.distinctUntilChanged(),
                    (Observable) getSharedViewModel().mapState.markerQuery.stream,
                    (Observable) getSharedViewModel().mapState.pickerState.stream,
                    CombineFunctions.MARKER_INPUTS)
                .map(StateFunctions.MARKER_QUERY)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(UiSchedulers.mainThread());
            LambdaObserver markerQueryObserver = new LambdaObserver(new MarkerQueryHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
            markerQueryStream.subscribe(markerQueryObserver);
            Observable mapErrorEvents = mapViewFragment.mapErrorEvents;
            // Errors reported by the child map are passed to a MapEventHandler, separately from
            // the stream errors handled above.
            LambdaObserver mapErrorObserver = new LambdaObserver(new MapEventHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
            mapErrorEvents.subscribe(mapErrorObserver);
            // Combines the map type state with the child map's tile loading state, so the handler
            // sees both together.
            Observable mapTypeStream = Observable.combineLatest(
                (Observable) getSharedViewModel().mapState.mapTypeState.stream,
                mapViewFragment.tileLoadingState,
                CombineFunctions.MAP_TYPE_INPUTS);
            LambdaObserver mapTypeObserver = new LambdaObserver(new MapClickHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
            mapTypeStream.subscribe(mapTypeObserver);
            Observable messageStream = (Observable) getSharedViewModel().mapState.messageState.stream;
            LambdaObserver messageObserver = new LambdaObserver(new MapMessageHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
            messageStream.subscribe(messageObserver);
            Observable overlayTypeStream = (Observable) getSharedViewModel().mapState.overlayParameterType.stream;
            Observable selectedTimeStream = (Observable) getSharedViewModel().mapState.selectedTime.stream;
            // Both store update streams are deduplicated before combining, so an unchanged update
            // does not trigger another forecast data pass.
            DistinctStream reportUpdates = ((UpdateStream) getSharedViewModel().dataStores.getReportStore().updates).distinctUntilChanged();
            DistinctStream forecastUpdates = ((UpdateStream) getSharedViewModel().dataStores.getForecastStore().updates).distinctUntilChanged();
            // After an error the forecast data chain resubscribes up to five times. Only the sixth
            // failure reaches the missing-error consumer, and results are handled on the main
            // thread.
            Observable forecastDataStream = Observable.combineLatest(overlayTypeStream, selectedTimeStream, visibilitySubject,
                    reportUpdates, forecastUpdates, StateFunctions.FORECAST_INPUTS)
                .retry(5L)
                .observeOn(UiSchedulers.mainThread());
            LambdaObserver forecastDataObserver = new LambdaObserver(new ForecastDataHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
            forecastDataStream.subscribe(forecastDataObserver);
            // All eight observers join the bag, so disposing it ends the map, overlay, legend,
            // marker, error, map type, message and forecast subscriptions together.
            disposables.addAll(mapReadyObserver, overlayObserver, legendObserver, markerQueryObserver, mapErrorObserver,
                mapTypeObserver, messageObserver, forecastDataObserver);
        }

        // Click subscriptions need both the child map and the menu views. The location handler
        // also receives the child map.
        MapViewFragment me = mapFragment;
        if (me != null) {
            MapMenuViews menuViews = mapMenuViews;
            if (menuViews != null) {
                LambdaObserver menuClickObserver = new LambdaObserver(new MapClickHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
                ViewClicks.clicks((ImageButton) menuViews.menuButton).subscribe(menuClickObserver);
                LambdaObserver locationClickObserver = new LambdaObserver(new MapLocationClickHandler(this, me, (byte) 19), errorHandler, emptyAction, Functions.emptyConsumer());
                ViewClicks.clicks((ImageView) menuViews.locationButton).subscribe(locationClickObserver);
                LambdaObserver fullscreenClickObserver = new LambdaObserver(new MapMessageHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
                ViewClicks.clicks((ImageView) menuViews.fullscreenButton).subscribe(fullscreenClickObserver);
                LambdaObserver infoClickObserver = new LambdaObserver(new ForecastDataHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
                ViewClicks.clicks((ImageView) menuViews.infoButton).subscribe(infoClickObserver);
                disposables.addAll(menuClickObserver, locationClickObserver, fullscreenClickObserver, infoClickObserver);
            }
        }

        // The search sheet state is observed even without menu views or a child map.
        Observable searchSheetStream = (Observable) getSharedViewModel().searchState.sheetState.stream;
        LambdaObserver searchSheetObserver = new LambdaObserver(new SearchStateHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
        searchSheetStream.subscribe(searchSheetObserver);
        disposables.add(searchSheetObserver);
        MapMenuViews menuViews = mapMenuViews;
        if (menuViews != null) {
            LambdaObserver searchClickObserver = new LambdaObserver(new MarkerQueryHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
            ViewClicks.clicks((Button) menuViews.searchButton).subscribe(searchClickObserver);
            disposables.add(searchClickObserver);
        }

        // Turns visibility into a hidden flag and drops repeated values, so the handler runs only
        // on real show or hide changes.
        Observable hiddenStream = visibility.map(PairFunctions.HIDDEN_FLAG).distinctUntilChanged();
        LambdaObserver hiddenObserver = new LambdaObserver(new SearchStateHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
        hiddenStream.subscribe(hiddenObserver);
        disposables.addAll(hiddenObserver);
        // The navigation and interaction streams need a host activity. With no navigation
        // controller, EmptyStream.INSTANCE takes the navigation stream's place.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            NavigationController navigation = baseActivity.navigationController;
            Observable navigationStream = Observable.combineLatest(visibility,
                    navigation != null ? navigation.visibilityStream.distinctUntilChanged() : EmptyStream.INSTANCE,
                    CombineFunctions.NAVIGATION_INPUTS)
                .distinctUntilChanged().map(StateFunctions.NAVIGATION_VISIBLE);
            LambdaObserver navigationObserver = new LambdaObserver(new OverlayUpdateHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
            navigationStream.subscribe(navigationObserver);
            disposables.add(navigationObserver);
            // Combines visibility with mapMovingStateHolder, keeps only distinct combined values
            // and maps them through the idle-flag function before the legend handler.
            Observable interactionStream = Observable.combineLatest(visibility, (Observable) mapMovingStateHolder.stream,
                    OverlayFunctions.VISIBLE_WHILE_IDLE)
                .distinctUntilChanged().map(MappingFunctions.IDLE_FLAG);
            LambdaObserver interactionObserver = new LambdaObserver(new LegendUpdateHandler(this, (byte) 0), errorHandler, emptyAction, Functions.emptyConsumer());
            interactionStream.subscribe(interactionObserver);
            disposables.add(interactionObserver);
        }
        View view1 = getView();
        if (view1 != null) {
            // The upsell wiring runs only when the layout contains the upsell button.
            Button upsell = (Button) view1.findViewById(R.id.button_forecast_map_upsell);
            if (upsell != null) {
                // The upsell counter stream is handled with this fragment, the button and the root
                // view. onPageChanged changes that counter.
                Observable upsellCounterStream = (Observable) UpsellState.UPSELL_COUNTER.stream;
                LambdaObserver upsellCounterObserver = new LambdaObserver(new MultiValue(this, upsell, view1, (byte) 10), errorHandler, emptyAction, Functions.emptyConsumer());
                upsellCounterStream.subscribe(upsellCounterObserver);
                LambdaObserver upsellClickObserver = new LambdaObserver(new MapEventHandler(this, (byte) 1), errorHandler, emptyAction, Functions.emptyConsumer());
                // The click listener is attached by hand, and only when the main-thread check
                // passes. The ClickDisposable acts both as the view's click listener and as the
                // disposable handed to the observer.
                try {
                    if (ViewClicks.checkMainThread(upsellClickObserver)) {
                        ClickDisposable clickListener = new ClickDisposable(upsell, upsellClickObserver);
                        upsellClickObserver.onSubscribe(clickListener);
                        upsell.setOnClickListener(clickListener);
                    }
                } catch (NullPointerException exception) {
                    throw exception;
                } catch (Throwable throwable) {
                    throw KotlinHelpers.toNullPointer(throwable, throwable, "Actually not, but can't throw other exceptions due to RS", throwable);
                }
                disposables.addAll(upsellCounterObserver, upsellClickObserver);
            }
        }

        // The shortcut buttons are bound to MapState, analytics and both data stores, and tied to
        // the same bag as the streams above.
        MapMenuViews shortcutViews = mapMenuViews;
        if (shortcutViews != null) {
            new MapMenuShortcutBinder(
                (ScrollView) shortcutViews.shortcutButtonsLayout,
                (ImageButton) shortcutViews.parameterTypeButton,
                (ImageButton) shortcutViews.forecastModelButton,
                (ImageButton) shortcutViews.spotsDatasourcesButton,
                (ImageButton) shortcutViews.mapTypeButton,
                getSharedViewModel().mapState,
                getAnalytics(),
                getSharedViewModel().dataStores.getForecastStore(),
                getSharedViewModel().dataStores.getReportStore(),
                Objects.requireNonNull(requireContext())
            ).bind(disposables);
        }
    }

    /**
     * Opens the spot picker on the chosen marker in shared state first, then tells the picker
     * controller. The controller part is skipped while no controller exists.
     */
    @Override
    public final void onMarkerSelected(MapMarker marker) {
        StateHolder pickerStateHolder = getSharedViewModel().mapState.pickerState;
        PickerState mappickerstate = new PickerState(PickerType.SPOT_PICKER, marker, null);
        pickerStateHolder.set(mappickerstate);
        MapPickerController pickerController = mapPickerController;
        if (pickerController != null) {
            pickerController.selectMarker(marker);
        }
    }

    /**
     * While the random picker is active, each camera stop moves it to the camera target, so it
     * follows the map center. With any other picker type, or without a known camera position,
     * nothing changes.
     */
    @Override
    public final void onCameraIdle() {
        MapViewFragment mapViewFragment = mapFragment;
        if (mapViewFragment != null) {
            StateHolder movingStateHolder = mapViewFragment.mapMovingState;
            if (movingStateHolder != null) {
                MapMovingState mapMovingState = (MapMovingState) movingStateHolder.value;
                if (mapMovingState != null) {
                    CameraPosition camera = mapMovingState.getActualCameraPosition();
                    if (camera != null) {
                        LatLng cameraLatLng = camera.target;
                        if (cameraLatLng != null) {
                            PickerType pickerType = ((PickerState) getSharedViewModel().mapState.pickerState.value).getPickerType();
                            PickerType randomPicker = PickerType.RANDOM_PICKER;
                            if (pickerType == randomPicker) {
                                StateHolder mapPickerStateHolder = getSharedViewModel().mapState.pickerState;
                                PickerState mapPickerState = new PickerState(randomPicker, null, cameraLatLng);
                                mapPickerStateHolder.set(mapPickerState);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the picker. From NO_PICKER it opens a random picker at the camera's current center
     * and logs "map_picker", and the event is logged even when no camera position is known. From
     * any other type it closes the picker. Does nothing before the child map exists.
     */
    @Override
    public final void onMapClick(LatLng latLng) {
        MapViewFragment mapViewFragment = mapFragment;
        if (mapViewFragment != null) {
            PickerType pickerType = ((PickerState) getSharedViewModel().mapState.pickerState.value).getPickerType();
            if (pickerType == PickerType.NO_PICKER) {
                CameraPosition cameraPosition = ((MapMovingState) mapViewFragment.mapMovingState.value).getActualCameraPosition();
                if (cameraPosition != null) {
                    StateHolder pickerStateHolder = getSharedViewModel().mapState.pickerState;
                    LatLng cameraCenter = cameraPosition.target;
                    PickerState mappickerstate = new PickerState(PickerType.RANDOM_PICKER, null, cameraCenter);
                    pickerStateHolder.set(mappickerstate);
                }
                getAnalytics().logEvent("map_picker");
            } else {
                StateHolder pickerStateHolder = getSharedViewModel().mapState.pickerState;
                pickerStateHolder.set(PickerState.createNoPicker());
            }
            // The back-press enabled state is recomputed because opening or closing the picker
            // changes one of its conditions.
            updateLocationButtonState();
        }
    }

    /**
     * Page 1 counts as an upsell view: the shared counter rises by one and keeps its maximum, so 2
     * of 5 becomes 3 of 5. Other page indexes change nothing.
     */
    @Override
    public final void onPageChanged(int index) {
        if (index == 1) {
            StateHolder counterHolder = UpsellState.UPSELL_COUNTER;
            UpsellCounter settings = (UpsellCounter) counterHolder.value;
            counterHolder.set(new UpsellCounter(settings.count + 1, settings.maxCount));
        }
    }

    @Override
    public final String getScreenName() { return screenName; }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityMain) {
            mainActivity = (ActivityMain) context;
        }
    }

    /**
     * Resolves services from the app component when one exists. On recreation it reattaches a
     * restored MapMenuDialogFragment to the shared MapState and marks the first start as done, so
     * setupMap does not reapply the launch selection.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = getApp().appComponent;
        if (component != null) {
            sessionService = (SessionService) component.sessionServiceProvider.get();
            preferencesService = (PreferencesService) component.preferencesServiceProvider.get();
            spotService = (SpotService) component.spotServiceProvider.get();
            primarySpotListService = (SpotListService) component.primarySpotListServiceProvider.get();
            secondarySpotListService = (SpotListService) component.secondarySpotListServiceProvider.get();
            userService = (UserService) component.userServiceProvider.get();
            appSettings = (AppSettings) component.appSettingsProvider.get();
            unitsFormatter = (UnitsFormatter) component.unitsFormatterProvider.get();
            ForecastService forecastService = (ForecastService) component.forecastServiceProvider.get();
            lazyForecastRepository = LazyProvider.lazy(component.forecastRepositoryProvider);
            lazyReportRepository = LazyProvider.lazy(component.reportRepositoryProvider);
            analyticsService = (AnalyticsService) component.analyticsServiceProvider.get();
            mapTileService = (MapTileService) component.mapTileServiceProvider.get();
            billingService = (BillingService) component.billingServiceProvider.get();
            notificationService = (NotificationService) component.notificationServiceProvider.get();
            upsellService = (UpsellService) component.upsellServiceProvider.get();
            reportService = (ReportService) component.reportServiceProvider.get();
            secondaryReportService = (ReportService) component.secondaryReportServiceProvider.get();
            lazyFavoritesRepository = LazyProvider.lazy(component.favoritesRepositoryProvider);
            connectivityService = (ConnectivityService) component.connectivityServiceProvider.get();
            AdService adService = (AdService) component.adServiceProvider.get();
            clockService = (ClockService) component.clockServiceProvider.get();
            apiService = (ApiService) component.apiServiceProvider.get();
            widgetService = (WidgetService) component.widgetServiceProvider.get();
            storageService = (StorageService) component.storageServiceProvider.get();
            locationService = (LocationService) component.locationServiceProvider.get();
            ImageLoader primaryImageLoader = (ImageLoader) component.primaryImageLoaderProvider.get();
            ImageLoader secondaryImageLoader = (ImageLoader) component.secondaryImageLoaderProvider.get();
            ImageLoader tertiaryImageLoader = (ImageLoader) component.tertiaryImageLoaderProvider.get();
            pushService = (PushService) component.pushServiceProvider.get();
            premiumService = (PremiumService) component.premiumServiceProvider.get();
            trackingConsentService = (TrackingConsentService) component.trackingConsentServiceProvider.get();
            SearchHistoryService searchHistoryService = (SearchHistoryService) component.searchHistoryServiceProvider.get();
            AlertService alertService = (AlertService) component.alertServiceProvider.get();
            lazyAlertRepository = LazyProvider.lazy(component.alertRepositoryProvider);
        }
        Context context = requireContext();
        if (savedInstanceState != null) {
            MapMenuDialogFragment dialogFragment =
                (MapMenuDialogFragment) getChildFragmentManager().findFragmentByTag("MapMenuDialogFragment");
            if (dialogFragment != null) {
                dialogFragment.mapState = getSharedViewModel().mapState;
            }
            isFirstStart = false;
        }
        // The stored code decides later whether the map layout is inflated and built.
        playServicesErrorCode = PlayServicesAvailability.INSTANCE.isAvailable(requireActivity(), PlayServicesVersion.REQUIRED_VERSION);
        // The floating dialog controller is created for the MAP screen with the premium service
        // and analytics.
        floatingDialogManager = new FloatingDialogController(this, screenTracker, DialogScreen.MAP, null, getPremiumService(), getAnalytics());
    }

    /**
     * Inflates the map layout when Play Services are available. Otherwise it shows the platform
     * error dialog, if one is returned, and returns an empty TextView. That leaves onViewCreated
     * and onResume with nothing to set up.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered while the view lives; onDestroyView unregisters it.
        PreferenceFiles.getDefault(requireContext()).registerOnSharedPreferenceChangeListener(this);
        if (playServicesErrorCode == 0) {
            return inflater.inflate(R.layout.fragment_forecast_map, container, false);
        }
        Dialog dialog = PlayServicesAvailability.INSTANCE.getErrorDialog(requireActivity(), playServicesErrorCode, 0, null);
        if (dialog != null) {
            dialog.show();
        }
        return new TextView(getActivity());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SharedPreferences preferences = PreferenceFiles.getDefault(requireContext());
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Drops view-bound references, detaches the connectivity observer, clears the shared marker
     * icon cache and unregisters the preference listener. setupMap runs again on a new view, so
     * nothing stale from this view carries over.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        searchBottomSheet = null;
        filterBottomSheet = null;
        mapMenuViews = null;
        if (mapLifecycleObserver != null) {
            getLifecycle().removeObserver(mapLifecycleObserver);
            mapLifecycleObserver = null;
        }
        // The icon cache is static, so clearing it here affects every user of
        // MarkerIconCache.ICONS.
        MarkerIconCache.ICONS.clear();
        SharedPreferences preferences = PreferenceFiles.getDefault(requireContext());
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    /**
     * Forwards the hidden state into visibilitySubject inverted, so hiding emits FALSE and showing
     * emits TRUE.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Boolean b = !hidden;
        visibilitySubject.emit(b);
    }

    /**
     * Clears the status bar scrim, makes the view INVISIBLE (value 4, layout kept), marks the map
     * not visible, saves the camera and removes the back-press callback. onResume undoes each
     * step.
     */
    @Override
    public final void onPause() {
        super.onPause();
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.setStatusBarScrimColor(null);
        }
        View view = getView();
        if (view != null) {
            view.setVisibility(4);
        }
        visibilitySubject.emit(Boolean.FALSE);
        MapViewFragment mapViewFragment = mapFragment;
        if (mapViewFragment != null) {
            StateHolder movingStateHolder = mapViewFragment.mapMovingState;
            if (movingStateHolder != null) {
                MapMovingState mapMovingState = (MapMovingState) movingStateHolder.value;
                if (mapMovingState != null) {
                    CameraPosition camera = mapMovingState.getActualCameraPosition();
                    if (camera != null) {
                        // Remember the camera so the map reopens at the same place.
                        LatLng cameraLatLng = camera.target;
                        // Coordinates and zoom are stored as floats under the keys setupMap reads,
                        // so they lose double precision. A NaN zoom is stored as 3.
                        double latitude = cameraLatLng.latitude;
                        double longitude = cameraLatLng.longitude;
                        SharedPreferences.Editor editor = ((AppPreferences) getPreferencesService()).preferences.edit();
                        editor.putFloat("preference_key_map_position_lng", (float) longitude);
                        editor.putFloat("preference_key_map_position_lat", (float) latitude);
                        editor.apply();
                        float zoom = camera.zoom;
                        SharedPreferences.Editor zoomEditor = ((AppPreferences) getPreferencesService()).preferences.edit();
                        zoomEditor.putFloat("preference_key_map_zoom", Float.isNaN(zoom) ? 3.0f : zoom);
                        zoomEditor.apply();
                    }
                }
            }
        }
        // Removing the callback here and creating a new one in onResume keeps at most one callback
        // registered per resume.
        BackPressCallback callback = locationListener;
        if (callback != null) {
            callback.remove();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Everything below needs the menu views from onViewCreated, which exist only when Play
        // Services were available.
        if (mapMenuViews != null) {
            BaseActivity hz = getBaseActivity();
            if (hz != null) {
                hz.setStatusBarScrimColor(requireContext().getColor(R.color.neutral_black_50a));
            }
            View view = getView();
            if (view != null) {
                view.setVisibility(0);
            }
            Context context = requireContext();
            PreferencesService prefs = getPreferencesService();
            // A fresh location fetcher factory is given to the picker on every resume, using the
            // current context and preferences.
            LocationFetcherFactory locationFetcherFactory = new LocationFetcherFactory(context, prefs);
            MapPickerController pickerController = mapPickerController;
            if (pickerController != null) {
                pickerController.locationFetcherFactory = locationFetcherFactory;
            }
            // Visibility turns TRUE only when the fragment is not hidden, so resuming a hidden
            // fragment leaves the visibility-driven streams in their not-visible state.
            if (!isHidden()) {
                visibilitySubject.emit(Boolean.TRUE);
                View view1 = getView();
                if (view1 != null) {
                    ViewCompatHelper.setWindowInsetsListener(view1, new WindowInsetsHandler(this, (byte) 12));
                }
            }
            // Resets the interaction state, then registers a new back-press callback with this
            // fragment as its lifecycle owner.
            mapMovingStateHolder.set(new MapInteractionState(false, false));
            MapBackPressCallback callback = locationListener = new MapBackPressCallback(this, (byte) 0);
            requireBaseActivity().getBackPressDispatcher().addCallback(callback, this);
            requireBaseActivity().findViewById(R.id.search_bottom_sheet);
            FragmentActivity activity = getActivity();
            SearchFilterBottomSheet filterSheet = null;
            ActivityMain main;
            if (activity instanceof ActivityMain) {
                main = (ActivityMain) activity;
            } else {
                main = null;
            }
            SearchBottomSheet nv;
            // The search sheet is created once and stored on the activity. Later resumes,
            // including those of a recreated fragment, reuse that instance.
            if (main != null) {
                SearchBottomSheet sheet = main.searchBottomSheet;
                if (sheet == null) {
                    ViewGroup bottomSheet = (ViewGroup) main.findViewById(R.id.search_bottom_sheet);
                    ViewGroup bottomSheetContainer = (ViewGroup) main.findViewById(R.id.search_bottom_sheet_container);
                    WindowInsetsHelper.applyInsets(bottomSheet, main);
                    SearchState searchState = main.getSharedViewModel().searchState;
                    View rootView = bottomSheet.getRootView();
                    SpotService spots = main.getSpotService();
                    SearchService searchService = (SearchService) main.searchService.get();
                    AnalyticsService analytics = main.getAnalytics();
                    LastVisitedSpotService lastVisitedSpotService = (LastVisitedSpotService) main.lastVisitedSpotService.get();
                    sheet = main.searchBottomSheet = new SearchBottomSheet(searchState, rootView, bottomSheetContainer,
                        bottomSheet, main, spots, searchService, analytics, lastVisitedSpotService);
                }
                // Move the sheet's lifecycle observer from its previous owner to this fragment.
                BottomSheetLifecycleObserver observer = sheet.lifecycleObserver;
                // The previous owner is held weakly, so a destroyed fragment is not kept alive by
                // the sheet. If that owner is gone, the removal is skipped and only the add below
                // runs.
                Reference ownerReference = sheet.ownerReference;
                if (ownerReference != null) {
                    LifecycleHost owner = (LifecycleHost) ownerReference.get();
                    if (owner != null) {
                        HostLifecycle lifecycle = owner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                }
                // Adding the observer to this lifecycle after removing it from the old owner means
                // only one owner drives the sheet at a time.
                getLifecycle().addObserver(observer);
                sheet.ownerReference = new WeakReference<>(this);
                nv = main.searchBottomSheet;
            } else {
                nv = null;
            }
            // Stays null when the host is not an ActivityMain, so searchBottomSheet and the
            // callbacks below are skipped.
            searchBottomSheet = nv;
            FragmentActivity activity1 = getActivity();
            ActivityMain actMain;
            if (activity1 instanceof ActivityMain) {
                actMain = (ActivityMain) activity1;
            } else {
                actMain = null;
            }
            if (actMain != null) {
                // The filter sheet follows the same pattern of activity-level reuse and owner
                // handover.
                SearchFilterBottomSheet qh = actMain.searchFilterBottomSheet;
                if (qh == null) {
                    ViewGroup bottomSheet = (ViewGroup) actMain.findViewById(R.id.search_filter_bottom_sheet);
                    ViewGroup bottomSheetContainer = (ViewGroup) actMain.findViewById(R.id.search_filter_bottom_sheet_container);
                    SearchState searchState = actMain.getSharedViewModel().searchState;
                    AnalyticsService analytics = actMain.getAnalytics();
                    qh = actMain.searchFilterBottomSheet = new SearchFilterBottomSheet(searchState, bottomSheetContainer, bottomSheet, analytics);
                }
                BottomSheetLifecycleObserver observer = (BottomSheetLifecycleObserver) qh.lifecycleObserver;
                Reference ownerReference = (WeakReference) qh.ownerReference;
                if (ownerReference != null) {
                    LifecycleHost owner = (LifecycleHost) ownerReference.get();
                    if (owner != null) {
                        HostLifecycle lifecycle = owner.getLifecycle();
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer);
                        }
                    }
                }
                getLifecycle().addObserver(observer);
                qh.ownerReference = new WeakReference<>(this);
                // Each of the fourteen feature checkboxes is bound to its SpotFeature. This runs
                // on every resume, even when the sheet was reused.
                qh.bindFilterCheckbox(SpotFeature.WEATHER_STATION, R.id.checkbox_search_filter_weatherstation);
                qh.bindFilterCheckbox(SpotFeature.AIRPORT, R.id.checkbox_search_filter_airport);
                qh.bindFilterCheckbox(SpotFeature.HARBOUR, R.id.checkbox_search_filter_harbour);
                qh.bindFilterCheckbox(SpotFeature.MARINA, R.id.checkbox_search_filter_marina);
                qh.bindFilterCheckbox(SpotFeature.WIND_FARM, R.id.checkbox_search_filter_windfarm);
                qh.bindFilterCheckbox(SpotFeature.SAILING, R.id.checkbox_search_filter_sailing);
                qh.bindFilterCheckbox(SpotFeature.BOATING, R.id.checkbox_search_filter_boating);
                qh.bindFilterCheckbox(SpotFeature.WINDSURFING, R.id.checkbox_search_filter_windsurfing);
                qh.bindFilterCheckbox(SpotFeature.KITESURFING, R.id.checkbox_search_filter_kitesurfing);
                qh.bindFilterCheckbox(SpotFeature.SURFING, R.id.checkbox_search_filter_surfing);
                qh.bindFilterCheckbox(SpotFeature.PARAGLIDING, R.id.checkbox_search_filter_paragliding);
                qh.bindFilterCheckbox(SpotFeature.FISHING, R.id.checkbox_search_filter_fishing);
                qh.bindFilterCheckbox(SpotFeature.WAVE_FORECAST, R.id.checkbox_search_filter_wave_forecast);
                qh.bindFilterCheckbox(SpotFeature.TIDE_FORECAST, R.id.checkbox_search_filter_tide_forecast);
                filterSheet = actMain.searchFilterBottomSheet;
            }
            // Null when the host is not an ActivityMain.
            filterBottomSheet = filterSheet;
            SearchBottomSheet searchSheet = searchBottomSheet;
            // The spot selection and close callbacks are reassigned on each resume, so the shared
            // sheet always calls into the current fragment instance.
            if (searchSheet != null) {
                searchSheet.onSpotSelected = new NorteVioCallback(this);
            }
            if (searchSheet != null) {
                searchSheet.onClose = new SearchSheetCallback(this, (byte) 0);
            }
        }
    }

    /**
     * Refreshes the legend only for keys in the legend key set. Null keys, other keys, and changes
     * arriving after onDestroyView cleared the menu views are ignored.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null && AppPreferences.LEGEND_PREFERENCE_KEYS.contains(key)) {
            MapMenuViews menuViews = mapMenuViews;
            if (menuViews != null) {
                MapLegendView legendView = (MapLegendView) menuViews.legendView;
                if (legendView != null) {
                    legendView.refresh();
                }
            }
        }
    }

    /**
     * Builds the map UI only when Play Services are available. The views gathered into
     * MapMenuViews are what the other methods later read through mapMenuViews.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (playServicesErrorCode == 0) {
            View view1 = view;
            MapMenuViews menuViews = new MapMenuViews(0);
            menuViews.menuButton = (ImageButton) view1.findViewById(R.id.button_map_menu);
            menuViews.legendView = (MapLegendView) view1.findViewById(R.id.maplegendview);
            menuViews.infoButton = (ImageView) view1.findViewById(R.id.button_map_info);
            menuViews.locationButton = (ImageView) view1.findViewById(R.id.button_map_location);
            menuViews.fullscreenButton = (ImageView) view1.findViewById(R.id.button_map_fullscreen);
            menuViews.shortcutButtonsLayout = (ScrollView) view1.findViewById(R.id.map_menu_shortcut_buttons_layout);
            menuViews.parameterTypeButton = (ImageButton) view1.findViewById(R.id.map_menu_shortcut_button_parameter_type);
            menuViews.forecastModelButton = (ImageButton) view1.findViewById(R.id.map_menu_shortcut_button_forecast_model);
            menuViews.spotsDatasourcesButton = (ImageButton) view1.findViewById(R.id.map_menu_shortcut_button_spots_datasources);
            menuViews.mapTypeButton = (ImageButton) view1.findViewById(R.id.map_menu_shortcut_button_map_type);
            menuViews.searchButton = (Button) view1.findViewById(R.id.button_forecast_map_search);
            menuViews.errorMessageLayout = view1.findViewById(R.id.layout_errormessage);
            mapMenuViews = menuViews;
            BaseActivity hz = requireBaseActivity();
            Context context = view.getContext();
            View view2 = view.findViewById(R.id.map_picker_content);
            SpotService spots = getSpotService();
            AnalyticsService analytics = getAnalytics();
            UnitsFormatter formatter = getUnitsFormatter();
            View imageView = view1.findViewById(R.id.imageview_picker_target);
            // The picker controller is created with the picker content and target views. Its
            // location fetcher factory is set at once and replaced on each resume.
            MapPickerController pickerController = mapPickerController =
                new MapPickerController(hz, context, view2, spots, analytics, formatter, imageView, true, false);
            Context context2 = requireContext();
            PreferencesService prefs = getPreferencesService();
            pickerController.locationFetcherFactory = new LocationFetcherFactory(context2, prefs);
            ConnectivityErrorObserver errorObserver = mapLifecycleObserver =
                new ConnectivityErrorObserver(getConnectivityService(), this, menuViews);
            // The connectivity observer follows this fragment's lifecycle from view creation until
            // onDestroyView.
            getLifecycle().addObserver(errorObserver);
            // A MapViewFragment already held by the child fragment manager is reused, and a new
            // one is created only when none exists.
            Fragment childFragment = getChildFragmentManager().findFragmentById(R.id.fragment_map);
            MapViewFragment existingFragment = childFragment instanceof MapViewFragment ? (MapViewFragment) childFragment : null;
            MapViewFragment mapViewFragment = existingFragment == null ? new MapViewFragment() : existingFragment;
            // The listener, shared MapState and global scope are set on either fragment, so a
            // reused instance points at this fragment too.
            mapViewFragment.mapListener = this;
            MapState pmapviewmodel = getSharedViewModel().mapState;
            MapScope mapscope = MapScope.GLOBAL_MAP;
            mapViewFragment.mapState = pmapviewmodel;
            mapViewFragment.mapScope = mapscope;
            mapFragment = mapViewFragment;
            // Only a newly created map fragment is placed into the container, through a replace
            // transaction on the child fragment manager.
            if (existingFragment == null) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                BackStackRecord transaction = new BackStackRecord(childFragmentManager);
                transaction.replace(R.id.fragment_map, mapViewFragment, null);
                transaction.g(true, true);
            }
        }
    }
}
