/*
 * Shows a spot's forecast as a vertical list with a sticky section header, a wind preview, an info
 * button, an optional view-switch button and a sliding weather-warnings panel. onCreate reads the
 * spot, forecast model and day from the arguments and gets the view model through ViewBinder.
 * onCreateView inflates the layout and stores a ForecastViewHolder as the root view's tag, which
 * onViewCreated reads back before building the adapter, the layout manager and the scroll
 * listeners, and before subscribing to the view model's forecast stream. While the list scrolls,
 * publishVisibleDay sends a ScrollRequest back through the same view model, and
 * updateSectionHeader keeps the header text and its push-up offset in step. Any method that reads
 * forecastViewHolder, layoutManager or forecastListAdapter therefore needs onViewCreated to have
 * run first.
 */
package com.galtevia.spot;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studioeleven.galtevia.R;
import com.galtevia.data.ForecastData;
import com.galtevia.data.Spot;
import com.galtevia.spot.view.SwitchButton;
import com.galtevia.spot.view.windpreview.WindPreviewView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AnalyticsTracker;
import unnamed.BaseActivity;
import unnamed.EventEmitter;
import unnamed.BundleUtils;
import unnamed.ChartDataPoint;
import unnamed.ChildPositions;
import unnamed.ErrorMapper;
import unnamed.FeatureFlags2;
import unnamed.ForecastClickListener;
import unnamed.ForecastDependencies;
import unnamed.ForecastHeaderCallback;
import unnamed.ForecastHost;
import unnamed.ForecastListAdapter;
import unnamed.ForecastModel;
import unnamed.ForecastResultSource;
import unnamed.MapMenuButtons;
import unnamed.MultiTypeDelegate;
import unnamed.PositionScroller;
import unnamed.PreferenceChangeSource;
import unnamed.PreferenceStore;
import unnamed.RecyclerState;
import unnamed.ResultMapper2;
import unnamed.ResultMapper3;
import unnamed.ScrollListenerAdapter;
import unnamed.ScrollRequest;
import unnamed.ScrollSource;
import unnamed.SectionVisibilityHelper;
import unnamed.SharedStateHolder;
import unnamed.SpotForecastViewModel;
import unnamed.Subscriptions;
import unnamed.TaggedDispatcher2;
import unnamed.TypefaceLoader;
import unnamed.ViewBinder;
import unnamed.ViewStateBinder;
import unnamed.ViewStateRegistry;
import unnamed.WindDataSource;
import unnamed.WindPreviewListener;

public final class FragmentSpotForecastList extends EventEmitter
    implements SharedPreferences.OnSharedPreferenceChangeListener,
    WindPreviewListener,
    PreferenceChangeSource {
  @Nullable public ForecastDependencies dependencies;
  /**
   * Set in onCreate. Its forecastState both feeds the two subscriptions made in onViewCreated and
   * receives the ScrollRequests that publishVisibleDay publishes.
   */
  @Nullable public SpotForecastViewModel viewModel;

  @Nullable public Button infoButton;
  @Nullable public WindPreviewView windPreviewView;

  public boolean refreshEnabled = true;
  /**
   * Copied into each ScrollRequest that publishVisibleDay publishes.
   */
  public boolean smoothScrollEnabled;
  /**
   * While false, animateWeatherWarnings returns at once and the panel never moves.
   */
  public boolean weatherWarningsEnabled;
  /**
   * Built from the spot's time zone in onCreate and used to turn data-point timestamps into days
   * of the year. It stays null when no spot argument is given.
   */
  public MultiTypeDelegate dateHelper;
  @Nullable public Spot spot;
  /**
   * publishVisibleDay searches this data; while it is null, no scroll request is sent.
   */
  @Nullable public ForecastData forecastData;
  @Nullable public ForecastListAdapter forecastListAdapter;
  @Nullable public SectionVisibilityHelper visibilityController;
  @Nullable public ViewGroup sectionHeaderLayout;

  @Nullable public ConstraintLayout weatherWarningLayout;

  /**
   * Created on the first animateWeatherWarnings call and reset to null in onViewCreated, so each
   * new view gets an animator bound to its own panel.
   */
  public @Nullable WeatherWarningsAnimationState weatherWarningsAnimation;

  public int selectedPosition;

  public @Nullable ForecastModel forecastModel;
  /**
   * Taken from the arguments, replaced by the saved value when the fragment is recreated, and
   * written back in onSaveInstanceState.
   */
  public int dayOfYear;

  /**
   * Created in onViewCreated and used directly by the scroll and header methods, so none of them
   * may run before that.
   */
  public LinearLayoutManagerWithSmoothScroller layoutManager;
  public @Nullable ForecastViewHolder forecastViewHolder;
  /**
   * Keeps the FORECAST_LOAD_RESULT binding that onBindViewState creates.
   */
  public @Nullable MapMenuButtons forecastLoadResult;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Spot spot = null;

    // With no arguments, spot stays null and forecastModel stays unset.
    Bundle args = getArguments();
    if (args != null) {
      spot = (Spot) BundleUtils.getParcelable(args, "SPOT", Spot.class);
      ForecastModel model =
          (ForecastModel) BundleUtils.getParcelable(args, "BUNDLE_MODELTYPE", ForecastModel.class);
      // A missing model argument falls back to GFS.
      forecastModel = model == null ? ForecastModel.GFS : model;
      dayOfYear = args.getInt("DAY_OF_YEAR");

      // On recreation the saved day takes priority over the argument, so the list returns to the
      // day the user last had.
      if (savedInstanceState != null) {
        dayOfYear = savedInstanceState.getInt("DAY_OF_YEAR", dayOfYear);
      }

      args.getBoolean("BUNDLE_DELAY");
    }
    // Without a spot the case is only logged; this.spot and dateHelper stay null and setup carries
    // on.
    if (spot != null) {
      this.spot = spot;
      this.dateHelper = new MultiTypeDelegate(spot.getTimeZone());
    } else {
      getAnalytics().logEvent("fragment_spot_forecast_init_null");
    }

    // A spot without a forecast is logged but still goes through the rest of setup.
    if (spot != null && !(spot.getFeatures().hasForecast)) {
      getAnalytics().logEvent("fragment_spot_forecast_init_no_forecast");
    }
    @NonNull FragmentActivity activity = requireActivity();
    SharedStateHolder sharedStateHolder = getSharedStateHolder();
    // Requested after the spot checks, so this.spot may be null here.
    viewModel =
        ViewBinder.getSpotForecastViewModel(activity, sharedStateHolder, this.spot, forecastModel);
    // Makes this fragment the owner of the inherited registry that onBindViewState later reads its
    // shared state from.
    viewStateRegistry.owner = this;
  }

  @NonNull
  @Override
  public View onCreateView(
      @NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup,
      @Nullable Bundle bundle) {
    // Inflated with attachToRoot false, because the fragment's container attaches the returned
    // view itself.
    @NonNull
    View root =
        layoutInflater.inflate(
            R.layout.fragment_spot_forecast_list_layout, viewGroup, false);
    @NonNull ViewGroup section_header_layout =
        root.findViewById(R.id.section_header_layout);
    @NonNull TextView section_header_text_view =
        root.findViewById(R.id.section_header_text_view);
    @NonNull
    RecyclerView forecast_list_view =
        root.findViewById(R.id.forecast_list_view);
    @NonNull
    View forecast_progress_ref =
        root.findViewById(R.id.forecast_progress_ref);
    @NonNull
    View viewstub_empty_state =
        root.findViewById(R.id.viewstub_empty_state);
    // The holder travels as the root's tag; onViewCreated casts getTag back to ForecastViewHolder,
    // so nothing may replace the tag in between.
    root.setTag(
        new ForecastViewHolder(
            section_header_layout,
            section_header_text_view,
            forecast_list_view,
            forecast_progress_ref,
            viewstub_empty_state));
    return root;
  }

  /**
   * Shows or hides the parent fragment through ForecastHost and does nothing when there is no
   * parent. A parent of any other type makes the cast throw ClassCastException.
   */
  public final void notifyHost(boolean show) {
    ForecastHost host = (ForecastHost) getParentFragment();
    if (host != null) {
      if (show) {
        host.show();
      } else {
        host.hide();
      }
    }
  }

  /**
   * Finds the day of the item halfway through the visible range and publishes a ScrollRequest for
   * the first data point on that day.
   */
  public final void publishVisibleDay() {
    final int firstVisiblePosition = layoutManager.T0();

    int last;
    View item = layoutManager.V0(layoutManager.v() - 1, -1, false, true);
    // last is the adapter position of the view returned just above, or -1 when no view comes back.
    last = item == null ? -1 : ChildPositions.getPosition(item);
    // Integer midpoint: for positions 10 to 17 the middle is 13. With nothing visible, -1 and -1
    // give -1, which fails the range check below.
    int middlePosition = (firstVisiblePosition + last) / 2;
    ArrayList items = forecastListAdapter.items;
    @Nullable Integer itemAtPosition = null;
    if (middlePosition >= 0 && middlePosition < items.size()) {
      itemAtPosition = ((ForecastListItem) items.get(middlePosition)).getDayOfYear();
    }
    // -1 stands for no day and skips the search.
    int visibleDay = itemAtPosition != null ? itemAtPosition : -1;
    if (visibleDay != -1 && forecastData != null) {
      // Only the first data point whose timestamp falls on the visible day, in the spot's time
      // zone, is published; the break skips the rest of that day.
      for (ChartDataPoint point : (List<ChartDataPoint>) forecastData.getDataPoints()) {
        if (dateHelper.getDayOfYear(point.timestamp) == visibleDay) {
          viewModel.forecastState.publish(
              new ScrollRequest(
                  point.timestamp,
                  visibleDay,
                  ScrollSource.SCROLL_VIEW,
                  smoothScrollEnabled));
          break;
        }
      }
    }
  }

  /**
   * Converts the argument with getPositionOfDay and moves the list there when both values are not
   * -1. It then republishes the visible day and refreshes the header. It returns early when the
   * fragment has no activity.
   */
  public final void scrollToPosition(int adapterPosition) {
    if (getActivity() == null) {
      return;
    }

    if (adapterPosition != -1) {
      int adapterDayPosition = forecastListAdapter.getPositionOfDay(adapterPosition);

      if (adapterDayPosition != -1) {
        layoutManager.i1(adapterDayPosition, 0);
      }
    }
    // Runs even when no move took place, so the view model and header still match the current
    // scroll position.
    publishVisibleDay();
    updateSectionHeader(forecastViewHolder.getRecyclerView());
  }

  public final void animateWeatherWarnings(boolean visible) {
    if (!weatherWarningsEnabled) {
      return;
    }

    ViewPropertyAnimator animator;
    View weatherWarningsView = weatherWarningLayout;
    WeatherWarningsAnimationState animation = weatherWarningsAnimation;
    // Created lazily on the first call for each view, from the warning layout's own animator, and
    // reused afterwards.
    if (animation == null) {
      animation = new WeatherWarningsAnimationState(
          Objects.requireNonNull(weatherWarningsView.animate()));
      weatherWarningsAnimation = animation;
    }
    // visible starts as null, so the first call always animates. Later calls with the same value
    // do nothing and leave a running animation alone.
    if (Objects.equals(animation.getVisible(), visible)) {
      animator = null;
    } else {
      // The animation in flight is cancelled before the new target is set, so a quick hide
      // followed by a show ends at the latest target.
      animation.getAnimator().cancel();
      animation.setVisible(visible);
      animator = animation.getAnimator();
    }

    if (animator != null) {
      ViewPropertyAnimator animator2 = animator.setDuration(400);
      if (animator2 != null) {
        // Shown means translationY 0. Hidden slides the panel down by its own height: a 120 px
        // panel ends at translationY 120 after 400 ms.
        animator2.translationY(visible
                               ? 0F
                               : (float)weatherWarningsView.getHeight());
      }
    }
  }

  /**
   * Sets the sticky header to the title of the first visible section and pushes it up while the
   * next section's header item scrolls into its space.
   */
  public final void updateSectionHeader(RecyclerView recyclerView) {
    View recyclerViewRef = forecastViewHolder.getSectionHeader();
    TextView sectionHeaderRef =
        forecastViewHolder.getSectionHeaderTextView();

    @NonNull
    LinearLayoutManager layoutManager = this.layoutManager;
    int firstPosition = layoutManager.T0();
    @Nullable ForecastListAdapter forecastListAdapter1 = forecastListAdapter;

    // An empty list clears the header text and leaves its translation as it was.
    if (forecastListAdapter1.items.size() == 0) {
      sectionHeaderRef.setText("");
    } else {
      @Nullable ForecastListAdapter forecastListAdapter2 = forecastListAdapter;
      String sectionText = ViewBinder.getSectionTitle(forecastListAdapter2, firstPosition);
      @Nullable CharSequence text1 = sectionHeaderRef.getText();
      // contentEquals avoids calling setText, and the relayout it causes, on every scroll frame
      // when the title has not changed.
      if (!(sectionText.contentEquals(text1))) {
        sectionHeaderRef.setText(sectionText);
      }
      // recyclerViewRef is the sticky header layout, so this value is the header's height.
      int sectionHeaderHeight = recyclerViewRef.getHeight();
      // first header item (view type 0) at or after the first visible position
      ArrayList items = forecastListAdapter.items;
      int nextHeaderPosition = -1;
      // Math.max guards against a first position of -1. The first item with view type 0 counts as
      // the next section header.
      for (int position = Math.max(firstPosition, 0); position < items.size(); position++) {
        if (((ForecastListItem) items.get(position)).getViewType() == 0) {
          nextHeaderPosition = position;
          break;
        }
      }
      if (nextHeaderPosition != -1) {
        int nextHeaderTop = -99;

        {
          // The child index is the distance from the first visible position. When the header is
          // not among the attached children, getChildAt returns null and the -99 sentinel remains.
          View nextHeader = recyclerView.getChildAt(nextHeaderPosition - firstPosition);
          if (nextHeader != null) {
            nextHeaderTop = nextHeader.getTop();
          }
        }
        // When the next header's top lies inside the sticky header, the sticky header is pushed up
        // by the overlap: height 48 and top 30 give translationY -18.
        if (nextHeaderTop >= 0 && nextHeaderTop <= sectionHeaderHeight) {
          recyclerViewRef.setTranslationY(nextHeaderTop -
                                          sectionHeaderHeight);
        } else {
          // Only a top of exactly -1, meaning the next header sits one pixel above the list's top
          // edge, switches the text to that header's title. The -99 sentinel and every other value
          // skip this step.
          if (nextHeaderTop == -1) {
            @Nullable ForecastListAdapter forecastListAdapter3 =
                forecastListAdapter;
            String nextHeaderText =
                ViewBinder.getSectionTitle(forecastListAdapter3, nextHeaderPosition);
            @Nullable
            CharSequence text2 = sectionHeaderRef.getText();
            if (!(nextHeaderText.contentEquals(text2))) {
              sectionHeaderRef.setText(nextHeaderText);
            }
          }
          recyclerViewRef.setTranslationY(0F);
        }
      } else {
        // No header item after the first position means nothing pushes against the sticky header,
        // so it stays in place.
        recyclerViewRef.setTranslationY(0F);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    Context context = getContext();
    if (context != null) {
      SharedPreferences preferences =
          context.getSharedPreferences(PreferenceStore.getPreferencesName(context), 0);
      // Stops preference callbacks once the view is gone, because onSharedPreferenceChanged works
      // on view objects.
      preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Context context = getContext();
    // Repeats the unregistration of onDestroyView; the null check skips it when the fragment no
    // longer has a context.
    if (context != null) {
      SharedPreferences preferences =
          context.getSharedPreferences(PreferenceStore.getPreferencesName(context), 0);
      preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
  }

  @Override
  public void onResume() {
    @Nullable BaseActivity baseActivity = getBaseActivity();
    if (baseActivity != null) {
      // Names the screen by model type before super.onResume runs. forecastModel must be set by
      // now, and onCreate sets it only when arguments exist.
      baseActivity.screenName = forecastModel.isSuperforecast()
          ? "Superforecast"
          : "Forecast";
    }
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view,
                            @Nullable Bundle savedInstanceState) {
    setupView();
    // The flag decides whether the switch button is shown and is passed to the header callback
    // that the adapter receives.
    boolean sfmEnabled = FeatureFlags2.isEnabled("SFM_ENABLE");
    if (!sfmEnabled) {
        getWindDataSource();
    }

    View button_info = view.findViewById(R.id.button_info);
    infoButton = (Button)button_info;
    // Both buttons use ForecastClickListener and are told apart by the byte argument, 0 for info
    // and 1 for the switch button's end click.
    infoButton.setOnClickListener(new ForecastClickListener(this, (byte) 0));

    View button_switch_view = view.findViewById(R.id.button_switch_view);
    SwitchButton switch_view = (SwitchButton)button_switch_view;
    switch_view.setVisibility(sfmEnabled ? View.VISIBLE : View.GONE);
    switch_view.setButtonEndClickListener(new ForecastClickListener(this, (byte) 1));

    View wind_preview = view.findViewById(R.id.wind_preview);
    windPreviewView = (WindPreviewView)wind_preview;

    WindPreviewView wind_preview3 = windPreviewView;
    wind_preview3.setSpot(spot);

    WindPreviewView wind_preview4 = windPreviewView;
    // This fragment receives the wind preview's WindPreviewListener callbacks.
    wind_preview4.setListener(this);

    wind_preview4 = windPreviewView;
    String modelName =
            forecastModel.isSuperforecast() ? "SUPERFORECAST" : "FORECAST";
    wind_preview4.setContentDescription(modelName);


    @NonNull Context context = requireContext();
    WindDataSource windDataSource = getWindDataSource();
    AnalyticsTracker analyticsTracker = getAnalytics();
    ForecastHeaderCallback forecastHeaderCallback = new ForecastHeaderCallback(
            sfmEnabled,
            this);
    // A new adapter is built for each view, so earlier state from the adapter does not carry over.
    forecastListAdapter =
            new ForecastListAdapter(context, spot, this, forecastModel, windDataSource, analyticsTracker, forecastHeaderCallback);

    SharedPreferences preferences =
            PreferenceStore.getDefaultPreferences(requireContext());
    // Registers for preference changes so that toggling the feels-like temperature rebinds the
    // list.
    preferences.registerOnSharedPreferenceChangeListener(this);
    // -1 means no position is selected yet.
    selectedPosition = -1;


    Object forecastObject = view.getTag();

    // Reads back the holder that onCreateView stored as the root's tag.
    ForecastViewHolder forecastViewHolder = (ForecastViewHolder) forecastObject;
    this.forecastViewHolder =
            forecastViewHolder;

    requireContext();

    layoutManager = new LinearLayoutManagerWithSmoothScroller(
            RecyclerView.VERTICAL);
    @NonNull ForecastViewHolder forecastViewHolder2 =
            this.forecastViewHolder;
    // Keeps up to 8 off-screen item views ready for reuse without rebinding.
    forecastViewHolder2.getRecyclerView().setItemViewCacheSize(8);
    @NonNull ForecastViewHolder forecastViewHolder3 =
            this.forecastViewHolder;
    forecastViewHolder3.getRecyclerView().setLayoutManager(layoutManager);
    @NonNull ForecastViewHolder forecastViewHolder4 =
            this.forecastViewHolder;
    // Tells RecyclerView that item changes do not change its own size, which spares it from laying
    // out the whole list on each update.
    forecastViewHolder4.getRecyclerView().setHasFixedSize(true);
    @NonNull ForecastViewHolder forecastViewHolder5 =
            this.forecastViewHolder;
    forecastViewHolder5.getRecyclerView().setAdapter(forecastListAdapter);
    @NonNull ForecastViewHolder forecastViewHolder6 =
            this.forecastViewHolder;
    @NonNull RecyclerView view1 =
            forecastViewHolder6.getRecyclerView();
    String modelName1 =
            forecastModel.isSuperforecast()
                    ? "SUPERFORECAST"
                    : "FORECAST";
    view1.setContentDescription(modelName1);

    @NonNull ForecastViewHolder forecastViewHolder7 =
            this.forecastViewHolder;
    // Nested scrolling is turned off so the list's scrolling is not passed on to an outer
    // scrolling parent.
    forecastViewHolder7.getRecyclerView().setNestedScrollingEnabled(false);
    @NonNull ForecastViewHolder forecastViewHolder8 =
            this.forecastViewHolder;
    @NonNull View progressBar =
            forecastViewHolder8.getProgressBar();
    @NonNull ForecastViewHolder forecastViewHolder9 =
            this.forecastViewHolder;
    @NonNull RecyclerView recyclerView =
            forecastViewHolder9.getRecyclerView();
    @NonNull ForecastViewHolder forecastViewHolder10 =
            this.forecastViewHolder;
    @NonNull TextView sectionHeaderTextView =
            forecastViewHolder10.getSectionHeaderTextView();
    WindPreviewView windPreviewView1 =
            windPreviewView;

    // Groups the progress view with the three content views it is paired with: the list, the
    // header text and the wind preview.
    SectionVisibilityHelper helper = new SectionVisibilityHelper(progressBar,
            new View[] {recyclerView, sectionHeaderTextView, windPreviewView1});

    visibilityController = helper;

    @NonNull View weather_warning_layout =
            view.findViewById(R.id.weather_warning_layout);
    weatherWarningLayout = (ConstraintLayout)weather_warning_layout;
    // Cleared so that the next animateWeatherWarnings call builds an animator for this view's
    // panel rather than for an earlier one.
    weatherWarningsAnimation = null;

    @NonNull View section_header_layout =
            view.findViewById(R.id.section_header_layout);
    sectionHeaderLayout = (ViewGroup)section_header_layout;

    @NonNull ForecastViewHolder forecastViewHolder11 =
            this.forecastViewHolder;
    ArrayList currentListeners =
            forecastViewHolder11.getRecyclerView().I0;
    if (currentListeners != null) {
        currentListeners.clear();
    }


    @NonNull ForecastViewHolder forecastViewHolder12 =
            this.forecastViewHolder;

    // Four listeners are attached in a fixed order: list scrolling, the header overlay, an adapter
    // tagged 1, and a pending-scroll listener.
    ForecastListScrollListener forecastListScrollListener = new ForecastListScrollListener(this);

    forecastViewHolder12.getRecyclerView().i(forecastListScrollListener);

    @NonNull ForecastViewHolder forecastViewHolder13 =
            this.forecastViewHolder;
    HeaderOverlayScrollListener headerOverlayScrollListener = new HeaderOverlayScrollListener(this);

    forecastViewHolder13.getRecyclerView().i(headerOverlayScrollListener);

    @NonNull ForecastViewHolder forecastViewHolder14 =
            this.forecastViewHolder;

    ScrollListenerAdapter scrollListenerAdapter = new ScrollListenerAdapter(this, (byte) 1);
    forecastViewHolder14.getRecyclerView().i(scrollListenerAdapter);


    @NonNull ForecastViewHolder forecastViewHolder15 =
            this.forecastViewHolder;
    PendingScrollListener pendingScrollListener = new PendingScrollListener(this);

    forecastViewHolder15.getRecyclerView().i(pendingScrollListener);

    SpotForecastViewModel viewModelRef = viewModel;

    Subscriptions subscriptions = this.subscriptions;

    // Only values accepted by ResultMapper2 reach ResultMapper3, and distinctUntilChanged drops
    // repeats, so ForecastConsumer runs once for each new mapped value.
    Observable singleResult = ((Observable)viewModelRef.forecastState.stream)
            .filter(ResultMapper2.INSTANCE)
            .map(ResultMapper3.INSTANCE)
            .distinctUntilChanged();
    ForecastConsumer consumer = new ForecastConsumer(this);

    // With ON_ERROR_MISSING, an error on the stream goes to RxJava's global error handler as
    // OnErrorNotImplementedException instead of being handled here.
    LambdaObserver eventConsumer = new LambdaObserver(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    singleResult.subscribe(eventConsumer);
    // The observer's disposable is kept in subscriptions next to the second one added below.
    subscriptions.add(eventConsumer);

    SpotForecastViewModel fVM = viewModel;
    // A second pass over the same stream: each value is mapped by ErrorMapper, repeats are
    // dropped, and the result goes to TaggedDispatcher2 with tag 18.
    Observable fRes = ((Observable)fVM.forecastState.stream)
            .map(ErrorMapper.INSTANCE)
            .distinctUntilChanged();
    TaggedDispatcher2 fAction = new TaggedDispatcher2(this, (byte) 18);
    LambdaObserver warningConsumer = new LambdaObserver(fAction, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    fRes.subscribe(warningConsumer);
    subscriptions.add(warningConsumer);
  }

  /**
   * Hides the empty state, shows the list, and binds the visibility state and two result sources
   * that ForecastEventHandler then observes.
   */
  @Override
  public void onBindViewState(@NonNull ViewStateBinder binder) {
    ForecastViewHolder viewHolder = forecastViewHolder;

    View barriereffress = viewHolder.getEmptyState();

    ForecastViewHolder viewHolder2 = forecastViewHolder;
    View recyclerView = viewHolder2.getRecyclerView();

    final View[] barriers =  new View[] {recyclerView};

    if (barriereffress != null) {
      barriereffress.setVisibility(View.GONE);
    }

    @Nullable View barrier = barriers[0];
    if (barrier != null) {
      barrier.setVisibility(View.VISIBLE);
    }


    // The spot must be set here, since both result sources and the handler receive it.
    @NonNull Spot spot_ref = spot;

    ViewStateRegistry sharedState = viewStateRegistry;

    MapMenuButtons visible = sharedState.visible;

    binder.bind(visible, "VISIBLE");


    // Two ForecastResultSource instances, tagged 0 and 1, are started from the registry. They are
    // bound under FORECAST_LOAD_RESULT and WEATHER_WARNINGS_RESULT.
    MapMenuButtons forecast = TypefaceLoader.startFromScope(
        sharedState,
        new ForecastResultSource(this, spot_ref, (byte) 0));
    binder.bind(forecast, "FORECAST_LOAD_RESULT");
    forecastLoadResult = forecast;
    MapMenuButtons forecast_weather = TypefaceLoader.startFromScope(
        sharedState,
        new ForecastResultSource(this, spot_ref, (byte) 1));
    binder.bind(forecast_weather, "WEATHER_WARNINGS_RESULT");

    // The handler receives the visibility binding, both results and the spot, and is observed with
    // a null first argument.
    ForecastEventHandler forecastReducer = new ForecastEventHandler(visible, this, forecast, spot_ref, forecast_weather);

    binder.observe(null, forecastReducer);
  }

  @Override
  public void onSaveInstanceState(
      @NonNull Bundle out) {
    super.onSaveInstanceState(out);

    // Read back in onCreate, where it wins over the day in the arguments.
    out.putInt("DAY_OF_YEAR", dayOfYear);
  }

  @Override
  public void onSharedPreferenceChanged(@NonNull SharedPreferences prefs,
                                        String key) {

    // Only the feels-like temperature key affects this list; every other key is ignored.
    if (!"preference_key_enable_feels_like_temperature".equals(key)) {
      return;
    }
    // No holder means the view was never created, so there is no list to rebind.
    if (forecastViewHolder == null) {
      return;
    }
    LinearLayoutManager llm = layoutManager;
    if (llm != null) {
      // Setting the same adapter again makes RecyclerView drop and rebind every item view so the
      // new setting appears. The position is read before the reset and passed back to
      // layoutManager after it.
      int position = layoutManager.Q0();
      RecyclerView recyclerView = forecastViewHolder.getRecyclerView();
      recyclerView.setAdapter(forecastListAdapter);
      layoutManager.i1(position, 0);
    }
  }

  /**
   * Pairs the panel's ViewPropertyAnimator with the last visibility it was sent to. visible is
   * null until the first animation. Equality and hashCode cover both fields, so the hash changes
   * whenever visible changes.
   */
  public static final class WeatherWarningsAnimationState {

    public static final int $stable = 8;
    @NonNull private final ViewPropertyAnimator animator;

    @Override
    public final boolean equals(Object other) {
      if (this != other) {
        if (!(other instanceof WeatherWarningsAnimationState)) {
          return false;
        }

        WeatherWarningsAnimationState
            state = (WeatherWarningsAnimationState)other;
        return Objects.equals(this.animator, state.animator) && Objects.equals(this.visible, state.visible);
      } else {
        return true;
      }
    }

    @Override
    public final int hashCode() {
      // The animator's hash times 31, plus the hash of visible, or 0 while visible is null.
      int result = this.animator.hashCode() * 31;
      Boolean visible = this.visible;
      return result + (visible == null ? 0 : visible.hashCode());
    }

    @NonNull
    @Override
    public String toString() {
      return "WeatherWarningsAnimationState(animator=" + animator + ", visible=" + visible + ")";
    }

    public WeatherWarningsAnimationState(ViewPropertyAnimator animator) {

      this.animator = animator;
      this.visible = null;
    }

    @NonNull
    public final ViewPropertyAnimator getAnimator() {
      return animator;
    }

    /**
     * Returns the same animator as getAnimator.
     */
    public final ViewPropertyAnimator component1() {
      return animator;
    }

    @Nullable private Boolean visible;

    @Nullable
    public final Boolean getVisible() {
      return visible;
    }

    public final void setVisible(@Nullable Boolean visible) {
      this.visible = visible;
    }


  }

  /**
   * Holds the five views that onCreateView looks up, and is passed on as the root's tag so later
   * code does not search the layout again. hashCode calls each field's own hashCode, so all five
   * fields must be non-null.
   */
  public static final class ForecastViewHolder {

    public ForecastViewHolder(ViewGroup sectionHeader, TextView sectionHeaderText, RecyclerView recyclerView, View progressBar, View emptyState) {
      this.sectionHeader = sectionHeader;
      this.sectionHeaderTextView = sectionHeaderText;
      this.recyclerView = recyclerView;
      this.progressBar = progressBar;
      this.emptyState = emptyState;
    }

    /**
     * Returns sectionHeader, the same value as getSectionHeader.
     */
    @NonNull
    public final ViewGroup component1() {
      return sectionHeader;
    }

    @NonNull
    public final RecyclerView getRecyclerView() {
      return recyclerView;
    }

    @NonNull
    public final View getProgressBar() {
      return progressBar;
    }

    @NonNull
    public final View getEmptyState() {
      return emptyState;
    }

    @NonNull
    public final ViewGroup getSectionHeader() {
      return sectionHeader;
    }

    @NonNull
    public final TextView getSectionHeaderTextView() {
      return sectionHeaderTextView;
    }

      @Override
      public final boolean equals(Object other) {
          if (this != other) {
              if (!(other instanceof ForecastViewHolder)) {
                  return false;
              }

              ForecastViewHolder
                      holder = (ForecastViewHolder)other;
              return Objects.equals(this.sectionHeader, holder.sectionHeader) && Objects.equals(this.sectionHeaderTextView, holder.sectionHeaderTextView) && Objects.equals(this.recyclerView, holder.recyclerView) && Objects.equals(this.progressBar, holder.progressBar) && Objects.equals(this.emptyState, holder.emptyState);
          } else {
              return true;
          }
      }

      @Override
      public final int hashCode() {
          // Folds the five hashes in field order, multiplying by 31 between steps.
          int result = this.sectionHeader.hashCode() * 31;
          result = (result + this.sectionHeaderTextView.hashCode()) * 31;
          result = (result + this.recyclerView.hashCode()) * 31;
          result = (result + this.progressBar.hashCode()) * 31;
          return result + this.emptyState.hashCode();
      }

      @NonNull
      @Override
      public String toString() {
          return "ForecastViewHolder(sectionHeader=" + sectionHeader + ", sectionHeaderTextView=" + sectionHeaderTextView + ", recyclerView=" + recyclerView + ", progressBar=" + progressBar + ", emptyState=" + emptyState + ")";
      }

    @NonNull private ViewGroup sectionHeader;
    @NonNull private TextView sectionHeaderTextView;
    @NonNull private RecyclerView recyclerView;
    @NonNull private View progressBar;
    @NonNull private View emptyState;

  }

  /**
   * Vertical list layout whose F0 override builds a ForecastSmoothScroller for the requested
   * position and passes it to G0.
   */
  public static final class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {


      @Override
      public final void F0(@NonNull RecyclerView recyclerView, @NonNull RecyclerState state, int position) {
          // A new scroller is made for each request, set to the target position and using the
          // list's context.
          PositionScroller smoothScroller = new ForecastSmoothScroller(this, recyclerView.getContext());
          smoothScroller.targetPosition = position;
          G0(smoothScroller);
      }

      /**
       * onViewCreated passes RecyclerView.VERTICAL.
       */
      public LinearLayoutManagerWithSmoothScroller(int orientation) {
          super(orientation);
      }

  }




}
