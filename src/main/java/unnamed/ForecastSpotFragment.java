/*
 * Shows a spot's forecast together with a ViewPager2 whose page 1 is the map. onCreate reads the
 * spot, forecast model, day and delay flag from the arguments into a shared SpotForecastViewModel.
 * onViewCreated builds the pager adapter from that view model and binds the spot header and map.
 * onResume registers a page-change callback and onPause removes it. Both switch swiping of the
 * parent FragmentSpot's pager on or off. Calls to refresh, showPage and hide are forwarded to the
 * parent when it is a ForecastListener. Forecast loading drives the current-conditions panel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galtevia.data.Spot;
import com.galtevia.data.ForecastModel;
import com.galtevia.forecast.ForecastListener;
import com.galtevia.forecast.FragmentSpot;

import androidx.core.os.BundleCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public final class ForecastSpotFragment extends SpotMapPage implements ForecastListener, ForecastLoadListener {
    /**
     * Only its static bindSpotMap is used, in onViewCreated.
     */
    public final AppHelper spotMetaBinder = new AppHelper((byte) 15);
    /**
     * Set in onResume and cleared in onPause, so a callback stays registered only while the
     * fragment is resumed.
     */
    public PageChangeCallback pageChangeListener;
    public ViewPager2 viewPager;
    public SpotForecastViewModel viewModel;
    public View currentReportLayout;

    /**
     * Does nothing unless the fragment is visible and the parent fragment exposes a pager.
     */
    public final void setPagerInputEnabled(boolean enabled) {
        if (isVisible()) {
            FragmentSpot parentFragment = (FragmentSpot) getParentFragment();
            if (parentFragment != null) {
                ViewPager2 forecastPager = parentFragment.getViewPager();
                if (forecastPager != null) {
                    forecastPager.setUserInputEnabled(enabled);
                }
            }
        }
    }

    /**
     * Emits the selected timestamp for an active selection that did not come from HORIZON_CONTROL,
     * then jumps to the map page without animation.
     */
    public final void showMapPage() {
        SpotForecastViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
        }
        ForecastSelection state = (ForecastSelection) viewModel.selection.value;
        if (state.active && state.source != SelectionSource.HORIZON_CONTROL) {
            viewModel.selectionEvents.emit(state.timestamp);
        }
        ViewPager2 viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public final void refresh() {
        // Has no effect when the parent is missing or is not a ForecastListener; showPage and hide
        // follow the same rule.
        Fragment parentFragment = getParentFragment();
        ForecastListener listener;
        if (parentFragment instanceof ForecastListener) {
            listener = (ForecastListener) parentFragment;
        } else {
            listener = null;
        }
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public final void showPage(int position) {
        Fragment parentFragment = getParentFragment();
        ForecastListener listener;
        if (parentFragment instanceof ForecastListener) {
            listener = (ForecastListener) parentFragment;
        } else {
            listener = null;
        }
        if (listener != null) {
            listener.showPage(position);
        }
    }

    @Override
    public final void onForecastLoaded(ViewStateBinder forecastLoadingDetails) {
        SpotForecastViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
        }
        Spot spot = viewModel.spot;
        View view = this.currentReportLayout;
        if (view == null) {
            return;
        }
        if (!spot.getFeatures().getHasReport()) {
            view.setVisibility(8);
            return;
        }
        TaskDispatcher task = new TaskDispatcher(this, spot, (byte) 17);
        MapMarkerDisplay source = LoadingResults.createFor(viewModelHolder, task);
        forecastLoadingDetails.register(source, "CURRENT_CONDITIONS_RESULT");
        // One formatter is created here and reused on every notification.
        UnitFormatter formatter = new UnitFormatter(Objects.requireNonNull(requireContext()), getPreferences());
        // Only notifications for the conditions key rebind the panel. The data is null while no
        // result exists, and the fetching flag is passed on as well.
        forecastLoadingDetails.subscribe(null, key -> {
            if ("CURRENT_CONDITIONS_RESULT".equals(key)) {
                LoadingState state = (LoadingState) source.value;
                SnapshotMapUtils.bindCurrentConditions(requireContext(), formatter, view, spot,
                        state.result == null ? null : (com.galtevia.data.CurrentConditions) state.result.getDataValue(), state.isFetching);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public final void hide() {
        Fragment parentFragment = getParentFragment();
        ForecastListener listener;
        if (parentFragment instanceof ForecastListener) {
            listener = (ForecastListener) parentFragment;
        } else {
            listener = null;
        }
        if (listener != null) {
            listener.hide();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no view model is created, and any later access to it throws as
        // uninitialized.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Spot spot = (Spot) BundleCompat.getSerializable(bundle, "SPOT", Spot.class);
            if (spot == null) {
                // A missing spot is reported, and the method leaves before creating the view model
                // or assigning the holder's owner.
                ErrorReporter.illegalState("no spot given");
                return;
            }
            ForecastModel model = (ForecastModel) BundleCompat.getSerializable(bundle, "FORECAST_MODEL", ForecastModel.class);
            // Falls back to GFS when no forecast model is passed.
            ForecastModel forecastModel = model == null ? ForecastModel.GFS : model;
            boolean delayed = bundle.getBoolean("DELAY");
            FragmentActivity activity = requireActivity();
            activity.getClass();
            this.viewModel = SpotForecastViewModel.obtain(activity, getStore(), spot, forecastModel);
            // -1 means no day was given. A day is applied only while the selection source is NONE,
            // so an existing selection is kept. The new selection has timestamp -1, source
            // PARAMETER and is inactive.
            int dayOfYear = bundle.getInt("DAY_OF_YEAR", -1);
            if (dayOfYear >= 0) {
                SpotForecastViewModel state = this.viewModel;
                if (state == null) {
                    ArgumentChecks.throwUninitialized("viewModel");
                    throw null;
                }
                MapMarkerDisplay selection = state.selection;
                if (((ForecastSelection) selection.value).source == SelectionSource.NONE) {
                    if (state == null) {
                        ArgumentChecks.throwUninitialized("viewModel");
                        throw null;
                    }
                    selection.set(new ForecastSelection(-1L, dayOfYear, SelectionSource.PARAMETER, false));
                }
            }
            SpotForecastViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                ArgumentChecks.throwUninitialized("viewModel");
                throw null;
            }
            // Stored on the view model so that onViewCreated can pass it to the pager adapter.
            viewModel.delayed = delayed;
        }
        this.viewModelHolder.owner = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        return inflater.inflate(com.studioeleven.galtevia.R.layout.fragment_spot_forecast, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Activity it = getActivity();
        // During a configuration change the shared selection is kept. On a final destroy it is
        // reset to the empty NONE selection with timestamp and day -1.
        if (it != null && it.isChangingConfigurations()) {
            return;
        }
        SpotForecastViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
        }
        viewModel.selection.set(new ForecastSelection(-1L, -1, SelectionSource.NONE, false));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Swiping on the parent's pager is turned back on so that leaving this fragment cannot
        // leave it locked.
        this.setPagerInputEnabled(true);
        PageChangeCallback listener = this.pageChangeListener;
        if (listener != null) {
            ViewPager2 pager = this.viewPager;
            if (pager != null) {
                pager.unregisterOnPageChangeCallback(listener);
            }
        }
        this.pageChangeListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ViewPager2 pager = this.viewPager;
        // Parent swiping is disabled while the inner pager shows the map page, so drags go to the
        // map; on any other page it is enabled.
        this.setPagerInputEnabled(!(pager != null && pager.getCurrentItem() == 1));
        PageChangeCallback listener = pageChangeListener = new PageChangeCallback(this, (byte) 2);
        ViewPager2 currentPager = this.viewPager;
        if (currentPager != null) {
            currentPager.registerOnPageChangeCallback(listener);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        // Either view may be absent. A missing pager skips the adapter here and the input lock at
        // the end.
        this.viewPager = (ViewPager2) view.findViewById(com.studioeleven.galtevia.R.id.forecast_map_view_pager);
        this.currentReportLayout = view.findViewById(com.studioeleven.galtevia.R.id.current_report_layout);
        ViewPager2 pager = this.viewPager;
        if (pager != null) {
            app.map.controller.MapStore store = getStore();
            SpotForecastViewModel model = this.viewModel;
            if (model == null) {
                ArgumentChecks.throwUninitialized("viewModel");
                throw null;
            }
            Spot spot = model.spot;
            ForecastModel forecastModel = model.forecastModel;
            // The adapter starts from the day held in the current selection.
            int dayOfYear = ((ForecastSelection) model.selection.value).dayOfYear;
            boolean delayed = model.delayed;
            pager.setAdapter(new ForecastMapPagerAdapter(this, spot, forecastModel, dayOfYear, delayed));
        }
        SpotForecastViewModel timeZoneModel = this.viewModel;
        if (timeZoneModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
        }
        Calendar.getInstance(timeZoneModel.spot.getTimeZone()).getClass();
        SpotForecastViewModel headerModel = this.viewModel;
        if (headerModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
        }
        Spot spot = headerModel.spot;
        Context context = requireContext();
        context.getClass();
        WindDataSource unitPreferences = getPreferences();
        // The header is formatted with the current context and the user's unit preferences.
        SpotMetaBinder.bind(view, spot, new UnitFormatter(context, unitPreferences));
        View mapView = view.findViewById(com.studioeleven.galtevia.R.id.layout_spotmeta_map);
        SpotForecastViewModel mapModel = this.viewModel;
        if (mapModel == null) {
            ArgumentChecks.throwUninitialized("viewModel");
            throw null;
        }
        Spot mapSpot = mapModel.spot;
        Repository repository = getRepository();
        Object factory = getMarkerFactoryProvider().get();
        factory.getClass();
        MarkerDescriptorFactory markerFactory = (MarkerDescriptorFactory) factory;
        this.spotMetaBinder.getClass();
        AppHelper.bindSpotMap(mapView, mapSpot, repository, markerFactory);
        ViewPager2 currentPager = this.viewPager;
        if (currentPager != null) {
            // Inner swiping is turned off, so page changes come only from code such as
            // showMapPage.
            currentPager.setUserInputEnabled(false);
        }
    }
}
