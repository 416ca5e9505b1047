/*
 * Shows a spot's forecast list for one forecast model, both read from the fragment arguments in
 * onCreate, which also obtains the view model. bindViewModel registers the visibility and forecast
 * load streams. onViewCreated builds the ForecastListAdapter and wires the RecyclerView, progress
 * indicator and upsell buttons. Between onViewCreated and view teardown it listens for shared
 * preference changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.studioeleven.galtevia.R;
import com.galtevia.common.view.UpsellContentView;
import com.galtevia.data.ForecastData;
import com.galtevia.data.ForecastModel;
import com.galtevia.forecast.ForecastListAdapter;
import androidx.core.os.BundleCompat;
import androidx.preference.PreferenceManager;
import com.galtevia.data.Spot;

import java.util.Calendar;

import timber.log.Timber;

/** Shows the forecast or superforecast list of a spot. */
public final class SpotForecastFragment extends EventEmitter
    implements SharedPreferences.OnSharedPreferenceChangeListener, PreferenceChangeSource {

  /**
   * Null until onCreate finds a SPOT argument; the asserts on it check only when Java assertions
   * are enabled.
   */
  @Nullable public Spot spot;
  /**
   * Defaults to GFS when arguments exist but carry no model, and stays null when there are no
   * arguments.
   */
  public ForecastModel forecastModel;
  public ForecastListAdapter forecastListAdapter;
  /**
   * Set in onCreateView and cleared in onDestroyView; getClass on it throws NullPointerException
   * when there is no view or inflation failed.
   */
  @Nullable public FragmentSpotForecastBinding binding;
  public ForecastData forecastData;
  public ui.ProgressIndicator sectionVisibility;

  @Override
  public void bindViewModel(@NonNull ViewStateBinder scope) {
    assert spot != null;
    MapMarkerDisplay visible = viewModelHolder.visible;
    scope.register(visible, "VISIBLE");
    MapMarkerDisplay forecastLoadResult =
        LoadingResults.createFor(viewModelHolder, new NamingStrategy(this, spot, (byte) 18));
    scope.register(forecastLoadResult, "FORECAST_LOAD_RESULT");
    scope.subscribe(null, new MultiActionLambda(visible, this, forecastLoadResult, (byte) 4));
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Spot spotParam = null;
    Bundle bundle = getArguments();
    if (bundle != null) {
      spotParam = (Spot) BundleCompat.getSerializable(bundle, "SPOT", Spot.class);
      ForecastModel model = (ForecastModel) BundleCompat.getSerializable(bundle, "BUNDLE_MODELTYPE", ForecastModel.class);
      forecastModel = model == null ? ForecastModel.GFS : model;
    }

    if (spotParam != null) {
      spot = spotParam;
      Calendar.getInstance(spot.getTimeZone());
    } else {
      // A missing spot is only logged as an analytics event, and spot keeps its previous value.
      getAnalyticsService().logEvent("fragment_spot_forecast_init_null");
    }

    FragmentActivity activity = requireActivity();
    app.map.controller.MapStore store = getStore();
    assert spot != null;
    assert forecastModel != null;
    SpotForecastViewModel.obtain(activity, store, spot, forecastModel);
    viewModelHolder.owner = this;
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    try {
      binding = FragmentSpotForecastBinding.inflate(inflater, container);
      return (RelativeLayout) binding.rootView;
    } catch (Exception ex) {
      Timber.Forest.e(ex);
      return null;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    PreferenceManager.getDefaultSharedPreferences(requireContext())
        .unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // getContext may be null here, in which case unregistering waits for onDestroy;
    // SharedPreferences tolerates unregistering a listener that is not registered.
    Context context = getContext();
    if (context != null) {
      PreferenceManager.getDefaultSharedPreferences(context)
          .unregisterOnSharedPreferenceChangeListener(this);
    }
    // With binding cleared, onSharedPreferenceChanged ignores later changes until a new view
    // exists.
    binding = null;
  }

  @Override
  public void onResume() {
    app.base.GalteviaBaseActivity activity = getBaseActivity();
    if (activity != null) {
      activity.setScreenName("Superforecast_free");
    }
    super.onResume();
  }

  @Override
  public void onSharedPreferenceChanged(
      @NonNull SharedPreferences sharedPreferences, @Nullable String key) {
    // Setting the same adapter again makes the RecyclerView drop and rebind its rows, so they
    // redraw with the new feels-like setting; other keys are ignored.
    if ("preference_key_enable_feels_like_temperature".equals(key)
        && binding != null) {
      ((RecyclerView) binding.recyclerView).setAdapter(forecastListAdapter);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    Context context = requireContext();
    assert spot != null;
    assert forecastModel != null;
    WindDataSource windDataSource = getPreferences();
    AnalyticsTracker analyticsTracker = getAnalyticsService();
    ForecastFormatter formatter = new ForecastFormatter((byte) 17);
    forecastListAdapter = new ForecastListAdapter(
        context, spot, this, forecastModel, windDataSource, analyticsTracker, formatter);

    // Registered only after forecastListAdapter exists, because a preference change reassigns it
    // to the recycler.
    PreferenceManager.getDefaultSharedPreferences(requireContext())
        .registerOnSharedPreferenceChangeListener(this);
    binding.getClass();
    ((RecyclerView) binding.recyclerView).setItemViewCacheSize(8);
    binding.getClass();
    RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    binding.getClass();
    ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
    binding.getClass();
    RecyclerView recyclerView2 = (RecyclerView) binding.recyclerView;
    assert forecastListAdapter != null;
    recyclerView2.setAdapter(forecastListAdapter);
    binding.getClass();
    RecyclerView recyclerView3 = (RecyclerView) binding.recyclerView;
    assert forecastModel != null;
    recyclerView3.setContentDescription(
        forecastModel.isSuperforecast() ? "SUPERFORECAST" : "FORECAST");

    binding.getClass();
    ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);

    binding.getClass();
    FrameLayout frameLayout2 = (FrameLayout) ((TypedAdapter) binding.secondaryView).value;
    binding.getClass();
    RecyclerView recyclerView4 = (RecyclerView) binding.recyclerView;
    View[] views = {recyclerView4};
    // The progress indicator is given the secondaryView frame and the recycler as the views it
    // works with.
    sectionVisibility =
        new ui.ProgressIndicator(frameLayout2, views);

    binding.getClass();
    ((UpsellContentView) binding.upsellView)
        .getLinkButton()
        .setOnClickListener(new UpsellClickListener(this, (byte) 0));

    RealtimeBlurView blurView = view.findViewById(R.id.blurView);
    // The blur view is optional in the layout, so its touch listener is attached only when it is
    // found.
    if (blurView != null) {
      blurView.setOnTouchListener(new BlurTouchListener());
    }

    binding.getClass();
    ((UpsellContentView) binding.upsellView)
        .getButton()
        .setOnClickListener(new UpsellClickListener(this, (byte) 1));
  }
}
