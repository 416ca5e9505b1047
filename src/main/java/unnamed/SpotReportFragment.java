/*
 * Shows a spot's reports as a chart with chart-type tabs, a spinner of eight days with previous
 * and next buttons, and the spot's metadata and map. onCreate must run first: it reads the Spot
 * from the arguments, restores chart type, start time and caption, and builds the date format in
 * the spot's time zone, all of which onViewCreated relies on. bindViewModel registers start time
 * and chart type under keys, derives past reports from start time changes and current conditions
 * from a supplier, and subscribes one handler to all of them. While the chart is touched, the
 * parent pager stops swiping.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.core.os.BundleCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.studioeleven.galtevia.R;
import com.galtevia.data.Spot;
import com.galtevia.spot.view.windchart.ReportChartView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public final class SpotReportFragment extends SpotMapPage implements PreferenceChangeSource {

    /**
     * Set in onCreate from the SPOT argument and stays null without it; onViewCreated dereferences
     * it.
     */
    public Spot spot;

    /**
     * Formats the spinner labels in the spot's time zone: full style on tablets, otherwise a
     * locale pattern of weekday, day and month.
     */
    public DateFormat dateFormat;

    /**
     * Defaults to "-0 Days" and is restored from START_TIME_GA_CAPTION.
     */
    public String startTimeCaption;

    public final AppHelper spotMetaMapHelper = new AppHelper((byte)15);
    /**
     * Starts as WINDSPEED; its ordinal picks the initially selected tab.
     */
    public final MapMarkerDisplay windChartType = new MapMarkerDisplay(WindChartType.WINDSPEED);
    /**
     * Starts at 0; its stream drives the past reports query in bindViewModel.
     */
    public final MapMarkerDisplay startTime = new MapMarkerDisplay(0L);
    public ReportChartView reportChartView;
    public View currentReportLayout;
    public View emptyStateView;
    public TabLayout tabLayout;
    public Spinner dateSelectionSpinner;
    public ImageButton dateSelectionPrevButton;
    public ImageButton dateSelectionNextButton;
    /**
     * Assigned in bindViewModel; null before it runs.
     */
    public MapMarkerDisplay pastReports;

    public View dateLayout;

    /** The reports of the spot's past days (see DispatchLambda kind 27). */
    public SpotReportSource pastReportService;
    public ui.ProgressIndicator progressVisibility;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spot_report_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        currentReportLayout = view.findViewById(R.id.current_report_layout);

        View progressView = view.findViewById(R.id.progress_view);

        View chartView = view.findViewById(R.id.wind_chart_view);
        // Each getClass on a found view is a null check, so a missing id throws here rather than
        // at first use.
        chartView.getClass();
        reportChartView = (ReportChartView) chartView;

        emptyStateView = view.findViewById(R.id.view_stub_empty_state);

        View tabLayoutView = view.findViewById(R.id.tab_layout_report_chart_type);
        tabLayoutView.getClass();
        tabLayout = (TabLayout) tabLayoutView;

        View dateLayoutView = view.findViewById(R.id.report_date_layout);
        dateLayoutView.getClass();
        dateLayout = dateLayoutView;

        View dateSelectionSpinnerView = view.findViewById(R.id.report_date_spinner);
        dateSelectionSpinnerView.getClass();
        dateSelectionSpinner = (Spinner) dateSelectionSpinnerView;

        View dateSelectionPrevButtonView = view.findViewById(R.id.report_date_prev_button);
        dateSelectionPrevButtonView.getClass();
        dateSelectionPrevButton = (ImageButton) dateSelectionPrevButtonView;

        View dateSelectionNextButtonView = view.findViewById(R.id.report_date_next_button);
        dateSelectionNextButtonView.getClass();

        dateSelectionNextButton = (ImageButton) dateSelectionNextButtonView;

        progressVisibility = new ui.ProgressIndicator(
                progressView, new View[]{reportChartView}
        );

        reportChartView.setOnInteractionListener(this::onChartTouched);

        TabLayout.Tab tab = tabLayout.newTab();
        tab.setText(getString(R.string.parameter_wind_speed));
        // On an empty layout only the first tab is added with selection set to true, so the wind
        // speed tab starts selected.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getString(R.string.parameter_air));
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);

        // The waves tab exists only when the spot has a wave report, so there may be two or three
        // tabs.
        if (spot.getFeatures().getHasWaveReport()) {
            TabLayout.Tab tab3 = tabLayout.newTab();
            tab3.setText(getString(R.string.parameter_waves));
            tabLayout.addTab(tab3, tabLayout.getTabCount() == 0);
        }

        // register the tab listener only once
        TabSelectionHandler tabListener = new TabSelectionHandler(this, (byte)0);
        tabLayout.addOnTabSelectedListener(tabListener);

        // Ordinal 1 selects the second tab, 2 the third and any other the first; this runs after
        // the listener is added, so a restored selection reaches it.
        int ordinal = ((WindChartType)windChartType.value).ordinal();

        int tabIndex;
        if (ordinal == 1) {
            tabIndex = 1;
        } else if (ordinal == 2) {
            tabIndex = 2;
        } else {
            tabIndex = 0;
        }

        tabLayout.selectTab(tabLayout.getTabAt(tabIndex), true);

        Context formatterContext = requireContext();
        formatterContext.getClass();

        SpotMetaBinder.bind(view, spot, new UnitFormatter(
                formatterContext, getPreferences()
        ));

        View mapView = view.findViewById(R.id.layout_spotmeta_map);

        AppHelper.bindSpotMap(
                mapView, spot, getRepository(), (MarkerDescriptorFactory) getMarkerFactoryProvider().get()
        );

        Context context = requireContext();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                context, R.layout.item_spinner
        );

        // Midnight today in the spot's zone, labelled with the last-24-hours text as the first
        // spinner item.
        long daystart = getDayStartMillis(0, spot);

        String lastDayStart = getResources().getString(R.string.generic_last_24_hours);

        lastDayStart.getClass();

        Format format = dateFormat;
        adapter.add(format.format(daystart) + " (" + lastDayStart + ")");

        // Seven more items, one to seven days back, so the spinner holds eight and position n is n
        // days ago.
        for(int daysinpast = 1; daysinpast < 8; ++daysinpast) {
            DateFormat date = dateFormat;
            adapter.add(date.format(getDayStartMillis(daysinpast, spot)));
        }

        dateSelectionSpinner.setAdapter(adapter);
        dateSelectionSpinner.setOnItemSelectedListener(new DateSpinnerListener(this, adapter));

        dateSelectionNextButton.setOnClickListener(new NextDateListener(this, (byte)0));

        dateSelectionPrevButton.setOnClickListener(new NextDateListener(this, (byte)1));
    }

    /**
     * Saves the three values under the same keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        // The chart type value must be Serializable, or this cast throws.
        outState.putSerializable("WINDCHARTTYPE", (Serializable) windChartType.value);
        outState.putLong("START_TIME", ((Number)startTime.value).longValue());
        outState.putString("START_TIME_GA_CAPTION", startTimeCaption);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fetched before the arguments are checked, so it is set even when no Spot is given.
        pastReportService = getPastReportService();

        // Without arguments or a SPOT value, control falls through to the illegal state report at
        // the end.
        Bundle args = getArguments();
        if (args != null) {
            Spot value = (Spot) BundleCompat.getSerializable(args, "SPOT", Spot.class);
            if (value != null) {
                spot = value;
                // Defaults first: caption "-0 Days", start time 0 and WINDSPEED, each of which a
                // saved state may then override.
                startTimeCaption = String.format(
                        Locale.US, "-%d Days", new Object[]{0}
                );

                MapMarkerDisplay startTime = this.startTime;
                startTime.setValue(0L);

                MapMarkerDisplay windChartType = this.windChartType;
                WindChartType targetType = WindChartType.WINDSPEED;
                windChartType.setValue(targetType);

                if (savedInstanceState != null) {
                    WindChartType savedType = (WindChartType) BundleCompat.getSerializable(
                            savedInstanceState, "WINDCHARTTYPE", WindChartType.class
                    );

                    // A missing saved type keeps WINDSPEED, and a missing caption keeps the
                    // default.
                    windChartType.setValue(savedType != null ? savedType : targetType);

                    String caption;
                    caption = savedInstanceState.getString("START_TIME_GA_CAPTION");
                    if (caption == null) {
                        caption = this.startTimeCaption;
                    }

                    this.startTimeCaption = caption;

                    // A missing START_TIME reads as 0, since getLong defaults to 0.
                    startTime.setValue(savedInstanceState.getLong("START_TIME"));
                }

                Resources resources = getResources();

                boolean isTablet = resources.getBoolean(R.bool.isTablet);
                if (isTablet) {
                    Spot spot = this.spot;

                    TimeZone timezone = spot.getTimeZone();
                    // Style 0 is DateFormat.FULL, the longest date form.
                    DateFormat dateFormat = DateFormat.getDateInstance(0);
                    dateFormat.setTimeZone(timezone);
                    this.dateFormat = dateFormat;
                } else {
                    Spot spot = this.spot;
                    Locale locale = Locale.getDefault();
                    // getBestDateTimePattern orders weekday, day and month as the locale expects.
                    DateFormat dateFormat = new SimpleDateFormat(
                            android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEddMM"),
                            locale
                    );
                    TimeZone timezone = spot.getTimeZone();
                    dateFormat.setTimeZone(timezone);
                    Object tmp = dateFormat;
                    this.dateFormat = (DateFormat)tmp;
                }

                // The view model owner is set only on this successful path.
                viewModelHolder.owner = this;
                return;
            }
        }

        ErrorReporter.illegalState("No Spot given");
    }

    /**
     * Returns the start of a day in the spot's time zone: daysInPast 0 is midnight today and 1 is
     * midnight yesterday.
     */
    public static  long getDayStartMillis(int daysInPast, Spot spot) {
        TimeZone tz = spot.getTimeZone();
        Calendar cal = Calendar.getInstance(tz);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time is cleared
        // to midnight.
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        // Field 6 is DAY_OF_YEAR; add rolls into the previous year when stepping back past its
        // first day.
        cal.add(6, daysInPast * -1);
        return cal.getTimeInMillis();
    }

    /**
     * Registers the state under the keys VISIBLE, START_TIME, WIND_CHART_TYPE, PAST_REPORTS_RESULT
     * and CURRENT_CONDITIONS_RESULT.
     */
    @Override
    public void bindViewModel(ViewStateBinder viewBinder) {

        ViewModelHolder2 viewModel = viewModelHolder;

        MapMarkerDisplay visible = viewModel.visible;
        viewBinder.register(visible, "VISIBLE");

        MapMarkerDisplay start = this.startTime;
        viewBinder.register(start, "START_TIME");

        viewBinder.register(windChartType, "WIND_CHART_TYPE");

        // Recomputed on each start time emission through DispatchLambda kind 27, and also kept in
        // the pastReports field.
        MapMarkerDisplay pastReports = LoadingResults.create(
                viewModel, (Observable) start.stream, new DispatchLambda(this, (byte)27)
        );
        viewBinder.register(pastReports, "PAST_REPORTS_RESULT");
        this.pastReports = pastReports;

        // Current conditions come from a supplier and do not depend on the start time.
        MapMarkerDisplay currentConditions = LoadingResults.createFor(viewModel, new ValueSupplier(this, (byte)9));
        viewBinder.register(currentConditions, "CURRENT_CONDITIONS_RESULT");
        // One handler receives visibility, this fragment and both results.
        viewBinder.subscribe(null, new ResultStateHandler(visible, this, pastReports, currentConditions, (byte)2));

    }

    /** While the chart is touched the spot's pages do not swipe, so a drag along the chart reads the reports. */
    public void onChartTouched(boolean touching) {
        androidx.fragment.app.Fragment parent = getParentFragment();
        // Only a FragmentSpot parent supplies a pager; with any other parent, or none, swiping is
        // left as it is.
        ViewPager2 pager = parent instanceof com.galtevia.forecast.FragmentSpot ? ((com.galtevia.forecast.FragmentSpot) parent).getViewPager() : null;
        if (pager != null) {
            pager.setUserInputEnabled(!touching);
        }
    }
}
