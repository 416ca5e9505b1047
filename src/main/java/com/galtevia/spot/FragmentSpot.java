/*
 * Shows the forecast screen for one spot. onCreate reads the spot id, initial day, page and
 * keyword from the arguments. When the page is NOTGIVEN, it falls back to an http(s) VIEW link
 * stored among the arguments and picks the page from its path. onViewCreated looks up the progress
 * view, pager, empty state and the two add-to-favorites buttons, then registers the menu.
 * bindState exposes visibility, current page and the spot result under string keys. The add button
 * exists in an extended and a collapsed form: collapseActionButton and expandActionButton
 * cross-fade between them, and updateAddButtons sets their visibility from the favorite status.
 */
package com.galtevia.spot;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;
import com.galtevia.floatingdialog.FloatingDialogController;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ForecastPagerAdapter;
import unnamed.PreferenceChangeSource;
import unnamed.FabAnimationListener;
import unnamed.SpotScreenState;
import unnamed.AppUtils2;
import unnamed.ViewStateBinder;
import unnamed.FragmentSpotArgsParser;
import unnamed.ActionButtonHost;
import unnamed.UnitMapper;
import ui.ProgressIndicator;
import unnamed.ViewUtils;
import unnamed.PageCallback;
import unnamed.FragmentRunnable;
import unnamed.SpotScreenAction;
import unnamed.ValueTrigger;
import unnamed.MapMenuButtons;
import unnamed.TypefaceLoader;
import unnamed.FloatingDialogScreen;
import unnamed.MenuHandler;
import unnamed.ToastRunnable;
import unnamed.StateEntry;
import unnamed.StateRegistry;
import unnamed.FloatingDialogRepository;
import unnamed.FabClickListener;
import unnamed.ArgumentChecks;
import unnamed.EventEmitter;

import kotlin.text.StringsKt;

public final class FragmentSpot extends EventEmitter implements ActionButtonHost, PreferenceChangeSource {
    public String spotId;
    public String spotName;
    public FloatingDialogController floatingDialog;
    public ViewPager2 forecastPager;
    public ForecastPagerAdapter forecastAdapter;
    public View emptyStateView;
    public ProgressIndicator progressIndicator;
    public int forecastIndex;
    public ForecastPage forecastPage;
    /**
     * This trigger is one input to the spot result built in bindState.
     */
    public final ValueTrigger refreshTrigger = new ValueTrigger(0L);
    /**
     * The current page value starts at -1 and is bound as "CURRENT_PAGE" in bindState.
     */
    public final MapMenuButtons currentPage = new MapMenuButtons(-1);
    public ImageButton addActionButtonCollapsed;
    public Button addActionButtonExtended;
    public boolean showSpotMetaAsTab;
    /**
     * True while the collapsed form is active: collapseActionButton sets it, and updateAddButtons
     * then shows the collapsed button instead of the extended one.
     */
    public boolean extendedFabVisible;
    public boolean actionButtonsCollapsed;
    public boolean showAddButton;
    public Spot spot;

    public FragmentSpot() {
        // showAddButton defaults to true. When it is false, updateAddButtons hides both buttons.
        showAddButton = true;
    }

    public final void addFavorite(View v) {
        Spot data = spot;
        // A favorite is added only for a spot with a time zone and a valid id. Otherwise the tap
        // does nothing.
        if (data != null && data.hasTimeZone()) {
            String spotId = data.getSpotId();
            if (Spot.isValid(spotId)) {
                Activity activity = getSafeActivity();
                if (activity != null) {
                    // The toast is posted to the UI thread through the activity. It is skipped if
                    // there is no activity.
                    activity.runOnUiThread(new ToastRunnable(activity, getString(com.studioeleven.galtevia.R.string.toast_favorite_added_label), (byte) 4));
                }
                getFavoriteService().addFavorite(data.getSpotId());
                AnalyticsTracker.trackEvent(getAnalyticsService(), "favorites_add", null, "add_favorite_spot", null, 10);
                // The tapped button fades out over 300 ms, and then FragmentRunnable runs with
                // this spot.
                v.animate().alpha(0.0F).setDuration(300L).withEndAction(new FragmentRunnable(this, data, (byte) 21)).start();
            }
        }
    }

    public final void updateAddButtons(Spot data) {
        if (data != null) {
            String spotId = data.getSpotId();
            // Example: a valid spot with a time zone that is not a favorite, with
            // extendedFabVisible false, shows the extended button and hides the collapsed one. A
            // favorite hides both. Any failed check here falls through to hiding both with GONE.
            if (Spot.isValid(spotId) && data.hasTimeZone() && showAddButton) {
                boolean inFavorite = getFavoriteService().isFavorite(data.getSpotId());
                Button extendedButton = addActionButtonExtended;
                if (extendedButton == null) {
                    ArgumentChecks.throwUninitialized("addActionButtonExtended");
                    throw null;
                }
                ViewUtils.setVisible(extendedButton, !inFavorite && !extendedFabVisible);
                ImageButton collapsedButton = addActionButtonCollapsed;
                if (collapsedButton == null) {
                    ArgumentChecks.throwUninitialized("addActionButtonCollapsed");
                    throw null;
                }
                ViewUtils.setVisible(collapsedButton, !inFavorite && extendedFabVisible);
                return;
            }
        }
        View extendedButton = addActionButtonExtended;
        if (extendedButton == null) {
            ArgumentChecks.throwUninitialized("addActionButtonExtended");
            throw null;
        }
        extendedButton.setVisibility(View.GONE);
        View collapsedButton = addActionButtonCollapsed;
        if (collapsedButton == null) {
            ArgumentChecks.throwUninitialized("addActionButtonCollapsed");
            throw null;
        }
        collapsedButton.setVisibility(View.GONE);
    }

    /**
     * Cross-fades over 150 ms. The hidden button is only faded to alpha 0 here, not set to GONE.
     */
    public final void animateFabSwap(final View hideFab, final View showFab) {
        Spot data = spot;
        // Skipped when there is no spot, no view, or the spot is already a favorite.
        if (data != null && getView() != null && !getFavoriteService().isFavorite(data.getSpotId())) {
            hideFab.animate().alpha(0.0f).setDuration(150L);
            showFab.setAlpha(0.0f);
            showFab.setVisibility(View.VISIBLE);
            showFab.animate()
                .alpha(1.0f)
                .setDuration(150L)
                .setListener(new FabAnimationListener(this, data, (byte) 0));
        }
    }

    @Override
    public final void expandActionButton() {
        // The flag guard makes repeat calls no-ops. Only a real change of state starts an
        // animation.
        if (!extendedFabVisible) return;
        extendedFabVisible = false;
        ImageButton collapsedButton = addActionButtonCollapsed;
        if (collapsedButton == null) {
            ArgumentChecks.throwUninitialized("addActionButtonCollapsed");
            throw null;
        }
        Button extendedButton = addActionButtonExtended;
        if (extendedButton == null) {
            ArgumentChecks.throwUninitialized("addActionButtonExtended");
            throw null;
        }
        animateFabSwap(collapsedButton, extendedButton);
    }

    @Override
    public final void setBottomMargin(int margin) {
        View root = getView();
        if (root != null) {
            ConstraintLayout extendedFabViewContainer = root.findViewById(com.studioeleven.galtevia.R.id.extended_fab_container);
            if (extendedFabViewContainer != null) {
                ViewGroup.LayoutParams params = extendedFabViewContainer.getLayoutParams();
                params.getClass();
                // Assumes the container's layout params are MarginLayoutParams. Any other type
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                marginLayoutParams.bottomMargin = margin;
                extendedFabViewContainer.setLayoutParams(marginLayoutParams);
            }
        }
    }

    @Override
    public final void bindState(ViewStateBinder viewStateBinder) {
        LinkedHashMap entries = StateRegistry.entries;
        // The state entry is keyed by spot id. For example, spotId "123" gives "SPOT_123".
        StateEntry spotKey = StateRegistry.get("SPOT_" + spotId);
        MapMenuButtons visible = this.viewModelHolder.visibility;
        viewStateBinder.bindValue(visible, "VISIBLE");
        MapMenuButtons forecastPage = this.currentPage;
        viewStateBinder.bindValue(forecastPage, "CURRENT_PAGE");
        UnitMapper unitMapper = new UnitMapper(this, (byte) 26);
        // The spot result is derived from the view-model holder and the refresh trigger through
        // UnitMapper, and is bound as "SPOT_RESULT".
        MapMenuButtons spotResult = TypefaceLoader.collectWithTransform(this.viewModelHolder, this.refreshTrigger, unitMapper);
        viewStateBinder.bindValue(spotResult, "SPOT_RESULT");
        SpotScreenState dataProvider = new SpotScreenState();
        // The "SPOT" action receives the spot result, this fragment, a fresh screen state, the
        // visibility and page values, and the state entry.
        viewStateBinder.bindAction("SPOT", new SpotScreenAction(spotResult, this, dataProvider, visible, forecastPage, spotKey, (byte) 1));
    }

    @Override
    public final void collapseActionButton() {
        // This mirrors expandActionButton: a second call returns early.
        if (extendedFabVisible) return;
        extendedFabVisible = true;
        Button extendedButton = addActionButtonExtended;
        if (extendedButton == null) {
            ArgumentChecks.throwUninitialized("addActionButtonExtended");
            throw null;
        }
        ImageButton collapsedButton = addActionButtonCollapsed;
        if (collapsedButton == null) {
            ArgumentChecks.throwUninitialized("addActionButtonCollapsed");
            throw null;
        }
        animateFabSwap(extendedButton, collapsedButton);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This comes from a boolean resource, so its value can depend on device configuration.
        showSpotMetaAsTab = getResources().getBoolean(com.studioeleven.galtevia.R.bool.show_spotmeta_as_tab);
        Bundle arguments = requireArguments();
        arguments.getClass();
        FragmentSpotArgs.Companion.getClass();
        spotId = FragmentSpotArgsParser.fromBundle(arguments).getSpotId();
        forecastIndex = FragmentSpotArgsParser.fromBundle(arguments).getInitialDayOfYear();
        forecastPage = FragmentSpotArgsParser.fromBundle(arguments).getForecastPage();
        spotName = FragmentSpotArgsParser.fromBundle(arguments).getKeyword();
        // The link fallback runs only when the arguments carry no explicit page.
        if (forecastPage == ForecastPage.NOTGIVEN) {
            Intent intent = null;
            // The first argument value that is an Intent is used, and any others are ignored.
            Iterator<String> iterator = arguments.keySet().iterator();
            while (true) {
                if (!iterator.hasNext()) break;
                String key = iterator.next();
                if (arguments.get(key) instanceof Intent) {
                    intent = (Intent) arguments.get(key);
                    break;
                }
            }
            ForecastPage page = ForecastPage.NOTGIVEN;
            // The intent's action must equal android.intent.action.VIEW. Links with other actions
            // leave the page at NOTGIVEN.
            if (intent != null && intent.getAction() != null && ArgumentChecks.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
                Uri intentURI = intent.getData();
                if (intentURI != null) {
                    String scheme = intentURI.getScheme();
                    // Only http or https links on hosts ending with galtevia.com are read, and a
                    // null host is skipped first.
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) && intentURI.getHost() != null) {
                        String host = intentURI.getHost();
                        host.getClass();
                        if (StringsKt.endsWith(host, "galtevia.com", false)) {
                            List<String> s = intentURI.getPathSegments();
                            // The last path segment is never examined. For "/spot/forecast/123",
                            // the segments are spot, forecast and 123, and the loop checks only
                            // spot and forecast, giving FORECAST. An empty path gives -1, so the
                            // loop does not run.
                            int segments = s.size() - 1;
                            for (int i = 0; i < segments; i++) {
                                String segment = s.get(i);
                                // Segments are matched ignoring case, and a later match overrides
                                // an earlier one.
                                if (StringsKt.equals(segment, "FORECAST", true)) {
                                    page = ForecastPage.FORECAST;
                                } else if (StringsKt.equals(segment, "SUPERFORECAST", true) || StringsKt.equals(segment, "weatherforecast", true)) {
                                    page = ForecastPage.SUPERFORECAST;
                                } else if (StringsKt.equals(segment, "WEBCAMS", true)) {
                                    page = ForecastPage.WEBCAMS;
                                } else if (StringsKt.equals(segment, "REPORT", true)) {
                                    page = ForecastPage.REPORT;
                                }
                            }
                        }
                    }
                }
            }
            // The page stays NOTGIVEN when no segment matches or the link does not qualify.
            forecastPage = page;
        }
        // The host is set on the view-model holder before the floating-dialog controller is built
        // with that same holder.
        this.viewModelHolder.host = this;
        Object tag = FloatingDialogController.TAG;
        String spotId = this.spotId;
        FloatingDialogRepository repository = getFloatingDialogRepository();
        AnalyticsTracker tracker = getAnalyticsService();
        FloatingDialogScreen screenType = FloatingDialogScreen.SPOT;
        floatingDialog = new FloatingDialogController(this, this.viewModelHolder, screenType, spotId, repository, tracker);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // Both references are cleared each time the view is created anew. onViewCreated looks the
        // pager up again.
        forecastPager = null;
        forecastAdapter = null;
        return inflater.inflate(com.studioeleven.galtevia.R.layout.fragment_spot, container, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ProgressIndicator progressCircleIndicator = progressIndicator;
        if (progressCircleIndicator != null) {
            progressCircleIndicator.hide();
        } else {
            // onPause requires progressIndicator, which onViewCreated assigns. Pausing before the
            // view exists throws.
            ArgumentChecks.throwUninitialized("progressIndicator");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        View progressBarRef = view.findViewById(com.studioeleven.galtevia.R.id.forecast_progress_ref);
        progressIndicator = new ProgressIndicator(progressBarRef);
        AppUtils2 appUtils = getBaseActivity().getAppUtils();
        // The title text is cleared whenever the host has AppUtils.
        if (appUtils != null) appUtils.setTitleText(null);

        forecastPager = view.findViewById(com.studioeleven.galtevia.R.id.forecastviewpager);
        ViewPager2 pager = forecastPager;
        if (pager != null) {
            // With a limit of 1, ViewPager2 keeps one page on each side of the current page built.
            pager.setOffscreenPageLimit(1);
        }
        View viewById = view.findViewById(com.studioeleven.galtevia.R.id.viewstub_empty_state);
        viewById.getClass();
        emptyStateView = viewById;
        View findViewById = view.findViewById(com.studioeleven.galtevia.R.id.forecast_actionbutton_extended);
        findViewById.getClass();
        addActionButtonExtended = (Button) findViewById;
        // Listener variant 0 serves the extended button, and variant 1 the collapsed one.
        addActionButtonExtended.setOnClickListener(new FabClickListener(this, (byte) 0));

        View viewById2 = view.findViewById(com.studioeleven.galtevia.R.id.forecast_actionbutton_collapsed);
        viewById2.getClass();
        addActionButtonCollapsed = (ImageButton) viewById2;
        addActionButtonCollapsed.setOnClickListener(new FabClickListener(this, (byte) 1));

        ViewPager2 forecastPager = this.forecastPager;
        if (forecastPager != null) forecastPager.registerOnPageChangeCallback(new PageCallback(this, (byte) 1));

        FragmentActivity requiredActivity = requireActivity();
        MenuHandler menuHandler = new MenuHandler(this, (byte) 2);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        // The menu provider is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        requiredActivity.addMenuProvider(menuHandler, viewLifecycleOwner);
    }
}
