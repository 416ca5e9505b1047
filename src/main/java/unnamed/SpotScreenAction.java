/*
 * Runs one of two callbacks chosen by the kind byte fixed at construction, casting the six
 * captured objects to the types that branch needs. The chart branch walks a series array alongside
 * a parallel spec list and places each series on the chart passed in. The event branch reacts to
 * the strings SPOT_RESULT, VISIBLE and CURRENT_PAGE by updating a spot fragment. It handles
 * progress, add buttons, one-time pager and tab setup, the empty state, the toolbar title,
 * page-dependent buttons and a floating announcement. A shared flag holder makes the one-time
 * setup run only for the first loaded spot.
 */
package unnamed;

import app.base.GalteviaBaseActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.studioeleven.galtevia.R;
import com.galtevia.common.tuples.Tuple3;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ForecastPage;
import com.galtevia.data.Spot;
import com.galtevia.forecast.FragmentSpot;
import com.galtevia.forecast.SpotPagerAdapter;
import com.galtevia.forecast.ForecastClickListener4;
import app.ui.util.ViewHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that reads its six captured values according to kind. Kind 0 lays out chart series. Any
 * other kind handles spot screen events passed as a string. It always returns the shared
 * Unit.
 */
public final class SpotScreenAction implements Function1 {
    /**
     * Selects the branch in invoke: 0 for chart layout, any other value for spot events.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public SpotScreenAction(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // Fields are read into locals once so each branch can cast them to its own types; captured
        // values of the wrong type for the kind fail with ClassCastException.
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Series[] seriesArray = (Series[]) first;
                List seriesSpecs = (List) second;
                LayoutScope layoutScope = (LayoutScope) third;
                ValueRef firstValue = (ValueRef) fourth;
                ValueRef secondValue = (ValueRef) fifth;
                ChartLayoutPolicy layoutPolicy = (ChartLayoutPolicy) sixth;
                Chart chart = (Chart) argument;
                // Position counter that pairs each series with the spec at the same index, so
                // seriesSpecs needs at least as many entries as seriesArray or get throws
                // IndexOutOfBoundsException.
                int i = 0;
                for (Series series : seriesArray) {
                    // getClass serves as a null check: a null series throws NullPointerException
                    // before it is placed.
                    series.getClass();
                    // Each series is placed with the same layout direction, two values and
                    // alignment; only the series and its spec vary between passes.
                    ChartLayout.placeSeries(chart, series, (SeriesSpec) seriesSpecs.get(i), layoutScope.getLayoutDirection(), firstValue.value, secondValue.value, layoutPolicy.alignment);
                    i++;
                }
                return unitValue;
            default:
                MapMarkerDisplay resultState = (MapMarkerDisplay) first;
                FragmentSpot fragmentSpot = (FragmentSpot) second;
                FlagHolder spotHandled = (FlagHolder) third;
                MapMarkerDisplay titleState = (MapMarkerDisplay) fourth;
                ValueSource currentPage = (ValueSource) fifth;
                AnnouncementPresenter announcementPresenter = (AnnouncementPresenter) sixth;
                String event = (String) argument;
                // A null event throws NullPointerException here, before any comparison.
                event.getClass();
                if (event.equals("SPOT_RESULT")) {
                    // resultState holds the current loading snapshot, and its fetching flag drives
                    // the progress indicator under the key PROGRESS_KEY_SPOT, which the hide call
                    // must repeat to match.
                    Object loadingState = resultState.value;
                    boolean isFetching = ((LoadingResultWithTrigger) loadingState).isFetching;
                    ui.ProgressIndicator progressListener = fragmentSpot.progressIndicator;
                    if (isFetching) {
                        // A missing progress indicator is reported as uninitialized instead of
                        // being skipped.
                        if (progressListener == null) {
                            ArgumentChecks.throwUninitialized("progressIndicator");
                            throw null;
                        }
                        progressListener.show(300, "PROGRESS_KEY_SPOT");
                    } else {
                        if (progressListener == null) {
                            ArgumentChecks.throwUninitialized("progressIndicator");
                            throw null;
                        }
                        progressListener.hide("PROGRESS_KEY_SPOT");
                    }
                    ApiResult apiResult = ((LoadingResultWithTrigger) loadingState).result;
                    // spot stays null while there is no result or the result carries no data, and
                    // updateAddButtons receives that null too.
                    Spot spot = apiResult != null ? (Spot) apiResult.getDataValue() : null;
                    fragmentSpot.updateAddButtons(spot);
                    // The flag holder limits the setup below to the first non-null spot; later
                    // SPOT_RESULT events with a spot skip it and only refresh buttons, title and
                    // announcement.
                    if (spot != null && !spotHandled.value) {
                        spotHandled.value = true;
                        fragmentSpot.requireActivity().invalidateOptionsMenu();
                        dagger.Lazy serviceProvider = ((com.galtevia.main.ActivityMain) fragmentSpot.requireActivity()).getLastVisitedSpotService();
                        if (serviceProvider == null) {
                            ArgumentChecks.throwUninitialized("lastVisitedSpotService");
                            throw null;
                        }
                        LastVisitedSpotService lastVisitedSpotService = (LastVisitedSpotService) serviceProvider.get();
                        String spotId = spot.getSpotId();
                        lastVisitedSpotService.getClass();
                        spotId.getClass();
                        // Move this spot to the front of the recently visited list
                        lastVisitedSpotService.visited(spotId);
                        // Once a spot exists, the empty state is hidden (8 is View.GONE) and the
                        // pager shown (0 is View.VISIBLE); a null pager is left alone.
                        View view = fragmentSpot.requireView().findViewById(R.id.viewstub_empty_state);
                        if (view == null) {
                            ArgumentChecks.throwUninitialized("emptyState");
                            throw null;
                        }
                        View[] shownViews = {fragmentSpot.getViewPager()};
                        view.setVisibility(8);
                        View shownView = shownViews[0];
                        if (shownView != null) {
                            shownView.setVisibility(0);
                        }
                        // refreshUi runs twice: once after storing the spot and again after
                        // extendedFabVisible is recomputed.
                        fragmentSpot.spot = spot;
                        fragmentSpot.refreshUi();
                        // The extended button shows only when the upsell flag is on and the
                        // premium check is false; for example, flag on and not premium gives true,
                        // and flag on and premium gives false.
                        fragmentSpot.extendedFabVisible = FeatureFlags2.isEnabled("ENABLE_SFC_UPSELL_SCREEN") && !((Boolean) ((BooleanProvider) fragmentSpot.getServices().billing.state().premiumCheck).invoke()).booleanValue();
                        fragmentSpot.refreshUi();
                        // Superforecast is offered when the upsell flag is on or the user is
                        // premium; with the flag off and no premium this is false, so that tab is
                        // left out.
                        boolean showSuperforecast = FeatureFlags2.isEnabled("ENABLE_SFC_UPSELL_SCREEN") || ((Boolean) ((BooleanProvider) fragmentSpot.getServices().billing.state().premiumCheck).invoke()).booleanValue();
                        // Tabs and adapter are built only while no adapter is set, and each tuple
                        // holds the page, its title and a tab tag.
                        if (fragmentSpot.getPagerAdapter() == null) {
                            Tuple3[] tuples = new Tuple3[1];
                            tuples[0] = new Tuple3(ForecastPage.FORECAST, fragmentSpot.getString(R.string.generic_forecast), "TAB_FORECAST");
                            // Forecast is always the first tab, and the others follow in fixed
                            // order when their condition holds. A spot with a report and a
                            // position, but no superforecast and no meta tab, gives Forecast,
                            // Report and Webcams at indices 0, 1 and 2.
                            ArrayList tabs = CollectionUtils2.arrayListOf(tuples);
                            if (spot.getFeatures().getHasSuperForecast() && showSuperforecast) {
                                tabs.add(new Tuple3(ForecastPage.SUPERFORECAST, fragmentSpot.getString(R.string.generic_superforecast), "TAB_SUPERFORECAST"));
                            }
                            if (spot.getFeatures().getHasReport()) {
                                tabs.add(new Tuple3(ForecastPage.REPORT, fragmentSpot.getString(R.string.spot_details_page_report_title), "TAB_REPORT"));
                            }
                            if (spot.getPosition() != null) {
                                tabs.add(new Tuple3(ForecastPage.WEBCAMS, fragmentSpot.getString(R.string.generic_webcams), "TAB_WEBCAMS"));
                            }
                            if (fragmentSpot.showSpotMetaAsTab) {
                                tabs.add(new Tuple3(ForecastPage.SPOTMETA, fragmentSpot.getString(R.string.spot_details_page_meta_title), "TAB_SPOTINFO"));
                            }
                            SpotPagerAdapter forecastPagerAdapter = new SpotPagerAdapter(fragmentSpot, spot, tabs, fragmentSpot.getInitialDayOfYear());
                            fragmentSpot.setPagerAdapter(forecastPagerAdapter);
                            ViewPager2 pager = fragmentSpot.getViewPager();
                            if (pager != null) {
                                pager.setAdapter(forecastPagerAdapter);
                            }
                            TabLayout tabLayout = (TabLayout) fragmentSpot.requireView().findViewById(R.id.tablayout);
                            // 0 is TabLayout.MODE_SCROLLABLE.
                            tabLayout.setTabMode(0);
                            ViewPager2 linkedPager = fragmentSpot.getViewPager();
                            if (linkedPager != null) {
                                // The mediator links tabs to pages only when a pager exists, and
                                // attach follows setAdapter above so the pager already has its
                                // adapter.
                                CallbackHolder callbackHolder = new CallbackHolder(fragmentSpot, (byte) 19);
                                new TabLayoutMediator(tabLayout, linkedPager, callbackHolder).attach();
                            }
                            // A requested page is selected without animation by finding its tab
                            // index. The loop does not stop at a match, and the request is reset
                            // to NOTGIVEN so it applies only during this first setup.
                            if (fragmentSpot.forecastPage != ForecastPage.NOTGIVEN) {
                                int size = tabs.size();
                                for (int index = 0; index < size; index++) {
                                    if (((Tuple3) tabs.get(index)).getFirst() == fragmentSpot.forecastPage) {
                                        ViewPager2 selectedPager = fragmentSpot.getViewPager();
                                        if (selectedPager != null) {
                                            selectedPager.setCurrentItem(index, false);
                                        }
                                    }
                                }
                                fragmentSpot.forecastPage = ForecastPage.NOTGIVEN;
                            }
                        }
                        // The options menu is invalidated again once the adapter and tabs exist,
                        // in addition to the call at the start of the setup.
                        fragmentSpot.requireActivity().invalidateOptionsMenu();
                    }
                    // A finished load without a spot shows the empty state with a retry action
                    // bound to the fragment; the flag does not guard this, so it can run on every
                    // such SPOT_RESULT.
                    if (((LoadingResultWithTrigger) loadingState).isCompleted && spot == null) {
                        ForecastClickListener4 retryAction = new ForecastClickListener4(fragmentSpot, 2);
                        View emptyView = fragmentSpot.requireView().findViewById(R.id.viewstub_empty_state);
                        if (emptyView == null) {
                            ArgumentChecks.throwUninitialized("emptyState");
                            throw null;
                        }
                        ViewPager2 pager = fragmentSpot.getViewPager();
                        // Both add buttons must be initialized here, even though only the empty
                        // view, retry action and pager are passed on.
                        Button button = fragmentSpot.addActionButtonExtended;
                        if (button == null) {
                            ArgumentChecks.throwUninitialized("addActionButtonExtended");
                            throw null;
                        }
                        ImageButton imageButton = fragmentSpot.addActionButtonCollapsed;
                        if (imageButton != null) {
                            ViewHelpers.showEmptyState(emptyView, null, retryAction, pager); // the add buttons are hidden by updateAddButtons(null) above
                        } else {
                            ArgumentChecks.throwUninitialized("addActionButtonCollapsed");
                            throw null;
                        }
                    }
                }
                // The title uses the fragment's stored spot, so on SPOT_RESULT it reflects the
                // setup above; titleState must hold a Boolean, and nothing is set while it is
                // false or no spot is stored.
                if ((event.equals("VISIBLE") || event.equals("SPOT_RESULT")) && ((Boolean) titleState.value).booleanValue()) {
                    Spot currentSpot = fragmentSpot.spot;
                    if (currentSpot != null) {
                        fragmentSpot.setToolbarTitle(currentSpot.getName());
                    }
                }
                // Page changes act only once the adapter exists, and currentPage must hold a
                // Number that is read as the pager index.
                if (event.equals("CURRENT_PAGE")) {
                    SpotPagerAdapter pagerAdapter = fragmentSpot.getPagerAdapter();
                    if (pagerAdapter != null) {
                        ForecastPage selectedPage = pagerAdapter.getPage(((Number) currentPage.getValue()).intValue());
                        ForecastPage superforecast = ForecastPage.SUPERFORECAST;
                        // The add button is hidden only on the superforecast page while the
                        // extended button is visible; on any other page it is shown.
                        fragmentSpot.showAddButton = selectedPage != superforecast || !fragmentSpot.extendedFabVisible;
                        fragmentSpot.updateAddButtons(fragmentSpot.spot);
                        // Pages other than forecast and superforecast call hide on the fragment.
                        if (selectedPage != ForecastPage.FORECAST && selectedPage != superforecast) {
                            fragmentSpot.hide();
                        }
                        // A null base activity skips the menu refresh and the screen view count.
                        GalteviaBaseActivity hostActivity = fragmentSpot.getBaseActivity();
                        if (hostActivity != null) {
                            hostActivity.invalidateOptionsMenu();
                        }
                        GalteviaBaseActivity baseActivity = fragmentSpot.getBaseActivity();
                        if (baseActivity != null) {
                            // Each CURRENT_PAGE event that finds an adapter and a base activity
                            // counts one screen view.
                            ScreenViewsCountService screenViewsCountService = baseActivity.getScreenViewsCountService();
                            if (screenViewsCountService == null) {
                                ArgumentChecks.throwUninitialized("screenViewsCountService");
                                throw null;
                            }
                            screenViewsCountService.countScreenView();
                        }
                    }
                }
                // The announcement comes after the title update and needs a completed load with a
                // spot; it is built for the spot scope with the spot's position and id.
                if (event.equals("SPOT_RESULT")) {
                    Object loadingState = resultState.value;
                    if (((LoadingResultWithTrigger) loadingState).isCompleted) {
                        ApiResult loadedResult = ((LoadingResultWithTrigger) loadingState).result;
                        if (loadedResult != null) {
                            Spot loadedSpot = (Spot) loadedResult.getDataValue();
                            if (loadedSpot != null) {
                                Announcement announcement = new Announcement("FLOATING_ANNOUNCEMENT", fragmentSpot.getAnnouncementHost(), AnnouncementScope.SPOT, loadedSpot.getPosition(), loadedSpot.getSpotId(), new TaskDispatcher(fragmentSpot, loadedSpot, (byte) 16));
                                announcementPresenter.show(announcement);
                                // Leaves the switch, and the result is Unit either way.
                                break;
                            }
                        }
                    }
                }
                // Any other event string passes every check above and does nothing.
                break;
        }
        return unitValue;
    }
}
