/*
 * Reacts to named state-change events for the spot forecast list screen by reading three shared
 * state holders and pushing their current values into the views, ads and analytics of the fragment
 * it was built with. The event string picks the branch. "VISIBLE" logs the screen view and the
 * warning-banner impression. "FORECAST_LOAD_RESULT" drives the progress indicator, list contents,
 * banner ads, wind preview and error state. "WEATHER_WARNINGS_RESULT" fills the warning banner and
 * shows or hides it. Each branch reads the holder's value at call time, not a value carried by the
 * event, so the matching holder must already hold the new value when the event arrives.
 */
package com.galtevia.spot;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.studioeleven.galtevia.R;
import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.BannerSettings;
import com.galtevia.data.ForecastData;
import com.galtevia.data.Spot;
import com.galtevia.data.WeatherWarningAPIResult;
import com.galtevia.spot.view.windpreview.WindPreviewView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AdController;
import unnamed.AdsSetup;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.ArgumentChecks;
import unnamed.BannerAdController;
import unnamed.BannerAdView;
import unnamed.BannerDAO;
import unnamed.BannerSize;
import unnamed.BaseActivity;
import unnamed.BitmapShareCallback;
import unnamed.BooleanProvider;
import unnamed.ChangedFlags;
import unnamed.CompletionAction;
import unnamed.DaySelection;
import unnamed.DaySelectionSource;
import unnamed.DebugLog;
import unnamed.DispatchingClickListener;
import unnamed.DisposableBag;
import unnamed.EmptyMaps;
import unnamed.ErrorHandler;
import unnamed.ForecastItemAnimator;
import unnamed.ForecastModel;
import unnamed.ForecastScreenType;
import unnamed.ForecastSpotFragment;
import unnamed.ForecastViewModel;
import unnamed.LoadingState;
import unnamed.MapLongPressHandler;
import unnamed.MapMenuButtons;
import unnamed.MapUtilsKt;
import unnamed.PolyHolder;
import ui.ProgressIndicator;
import unnamed.Runner;
import unnamed.SpotFragmentAction;
import unnamed.StreamSource;
import unnamed.UnaryFunction;
import kotlin.Unit;
import unnamed.WarningLevel;

public final class ForecastEventHandler implements UnaryFunction {
    /**
     * Holder whose value is read as a Boolean on each call; when true, screen views and warning
     * impressions are logged.
     */
    public final MapMenuButtons visibleState;
    public final FragmentSpotForecastList fragment;
    /**
     * Holder whose value is read as the forecast LoadingState: a fetching flag, a completed flag
     * and an optional ApiResult.
     */
    public final MapMenuButtons forecastState;
    /**
     * The spot captured at construction goes into the ads setup and the ad load request, while
     * analytics read the fragment's own spot field instead.
     */
    public final Spot spot;
    /**
     * Holder whose value is read as the weather-warnings LoadingState that drives the warning
     * banner.
     */
    public final MapMenuButtons weatherWarningsState;

    public ForecastEventHandler(MapMenuButtons visibleState, FragmentSpotForecastList fragmentSpotForecastList, MapMenuButtons forecastState, Spot spot, MapMenuButtons weatherWarningsState) {
        this.visibleState = visibleState;
        this.fragment = fragmentSpotForecastList;
        this.forecastState = forecastState;
        this.spot = spot;
        this.weatherWarningsState = weatherWarningsState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails for a non-String event, and getClass() throws NullPointerException for
        // null, so only a non-null string gets past here.
        String event = (String) obj;
        event.getClass();
        FragmentSpotForecastList fragmentSpotForecastList = this.fragment;
        MapMenuButtons mapMenuButtons = this.visibleState;
        // The three event checks are separate ifs, but each compares to a different literal, so
        // one call runs at most one branch and any other string just returns Unit. Here, only a
        // VISIBLE event while the visible holder is true logs the screen.
        if (event.equals("VISIBLE") && ((Boolean) mapMenuButtons.value).booleanValue()) {
            ForecastModel forecastModel = fragmentSpotForecastList.forecastModel;
            if (forecastModel == null) {
                ArgumentChecks.throwUninitialized("forecastModel");
                throw null;
            }
            // One model check picks both the name and the screen type, so a superforecast model
            // gives "Superforecast" with SUPERFORECAST and any other model gives "Forecast" with
            // FORECAST.
            String screenName = forecastModel.isSuperforecast() ? "Superforecast" : "Forecast";
            AnalyticsTracker analyticsTracker = fragmentSpotForecastList.getAnalytics();
            FragmentActivity activity = fragmentSpotForecastList.getActivity();
            ForecastModel forecastModel2 = fragmentSpotForecastList.forecastModel;
            if (forecastModel2 == null) {
                ArgumentChecks.throwUninitialized("forecastModel");
                throw null;
            }
            ForecastScreenType screenType = forecastModel2.isSuperforecast() ? ForecastScreenType.SUPERFORECAST : ForecastScreenType.FORECAST;
            Spot spot = fragmentSpotForecastList.spot;
            if (spot == null) {
                ArgumentChecks.throwUninitialized("spot");
                throw null;
            }
            analyticsTracker.logScreenView(activity, screenName, screenType, spot);
            View view = fragmentSpotForecastList.weatherWarningLayout;
            if (view == null) {
                ArgumentChecks.throwUninitialized("weatherWarningLayout");
                throw null;
            }
            // Visibility 0 is View.VISIBLE, so the warning impression is logged only when the
            // banner is actually showing; the warnings branch below logs it when warnings arrive
            // while already visible.
            if (view.getVisibility() == 0) {
                AnalyticsTracker analytics = fragmentSpotForecastList.getAnalytics();
                Spot spot2 = fragmentSpotForecastList.spot;
                if (spot2 == null) {
                    ArgumentChecks.throwUninitialized("spot");
                    throw null;
                }
                AnalyticsTracker.logEventWithDefaults(analytics, "weatherwarnings_impression", null, null, spot2.getSpotId(), 6);
            }
        }
        // Runs on every forecast loading-state event, including ones that repeat data already on
        // screen; only the block guarded by the data comparison below is skipped for repeats.
        if (event.equals("FORECAST_LOAD_RESULT")) {
            LoadingState loadingState = (LoadingState) this.forecastState.value;
            boolean isFetching = loadingState.isFetching;
            boolean isCompleted = loadingState.isCompleted;
            ApiResult dataApiResult = loadingState.result;
            ProgressIndicator progressListener = fragmentSpotForecastList.progressIndicator;
            // Show and hide use the same key, "KEY_PROGRESS_FORECAST", so they pair up: the
            // indicator is shown while fetching and hidden otherwise, with 300 passed to show.
            if (isFetching) {
                if (progressListener == null) {
                    ArgumentChecks.throwUninitialized("progressIndicator");
                    throw null;
                }
                progressListener.show(300, "KEY_PROGRESS_FORECAST");
            } else {
                if (progressListener == null) {
                    ArgumentChecks.throwUninitialized("progressIndicator");
                    throw null;
                }
                progressListener.hide("KEY_PROGRESS_FORECAST");
            }
            AdsSetup adsSetup = fragmentSpotForecastList.adsSetup;
            Spot spot3 = this.spot;
            // The ads setup is built once per fragment and cached on it, so later events reuse the
            // context, adapter and controllers captured on the first forecast event. The two
            // controllers are null when no base activity is attached, while the banner DAO is
            // taken through requireBaseActivity.
            if (adsSetup == null) {
                BaseActivity baseActivity = fragmentSpotForecastList.getBaseActivity();
                BannerAdController bannerAdController = baseActivity != null ? baseActivity.adsManager : null;
                BaseActivity baseActivity2 = fragmentSpotForecastList.getBaseActivity();
                AdController adController = baseActivity2 != null ? baseActivity2.adController : null;
                BannerDAO bannerDAO = fragmentSpotForecastList.requireBaseActivity().bannerDAO;
                if (bannerDAO == null) {
                    ArgumentChecks.throwUninitialized("bannerDAO");
                    throw null;
                }
                BitmapShareCallback bitmapShareCallback = fragmentSpotForecastList.getSessionConfig().features.adFreeFeature();
                MapLongPressHandler mapLongPressHandler = fragmentSpotForecastList.forecastListAdapter;
                if (mapLongPressHandler == null) {
                    ArgumentChecks.throwUninitialized("forecastListAdapter");
                    throw null;
                }
                Context context = fragmentSpotForecastList.requireContext();
                AdsSetup adsSetup2 = new AdsSetup(0);
                adsSetup2.adsManager = bannerAdController;
                adsSetup2.adController = adController;
                adsSetup2.spot = spot3;
                adsSetup2.bannerDAO = bannerDAO;
                adsSetup2.adFreeFeature = bitmapShareCallback;
                adsSetup2.adapter = mapLongPressHandler;
                adsSetup2.context = context;
                fragmentSpotForecastList.adsSetup = adsSetup2;
            }
            // A null result leaves both data and error null, which the completed check below
            // treats like an empty forecast.
            ForecastData forecastData = dataApiResult != null ? (ForecastData) dataApiResult.getDataValue() : null;
            GalteviaException error = dataApiResult != null ? dataApiResult.getError() : null;
            // The list is rebuilt only when there is data and it differs from the data already
            // shown. A repeated equal result therefore skips the submit, the banner creation, the
            // day selection and the wind preview update.
            if (forecastData != null && !ArgumentChecks.areEqual(fragmentSpotForecastList.currentForecastData, forecastData)) {
                fragmentSpotForecastList.currentForecastData = forecastData;
                ForecastModel forecastModel3 = fragmentSpotForecastList.forecastModel;
                if (forecastModel3 == null) {
                    ArgumentChecks.throwUninitialized("forecastModel");
                    throw null;
                }
                // Hour window passed to the adapter: the full day, 0 to 23, by default. For a
                // superforecast with the night-hours preference off (its default is false) it
                // narrows to 7 to 21; with the preference on it stays 0 to 23.
                int firstHour = 0;
                int lastHour = 23;
                if (forecastModel3.isSuperforecast()) {
                    boolean showNightHours = ((AppPreferences) fragmentSpotForecastList.getAppPreferences()).preferences.getBoolean("preference_key_show_night_hours", false);
                    firstHour = showNightHours ? 0 : 7;
                    lastHour = showNightHours ? 23 : 21;
                }
                FragmentSpotForecastList.ForecastViewHolder forecastViewHolder = fragmentSpotForecastList.forecastViewHolder;
                if (forecastViewHolder == null) {
                    ArgumentChecks.throwUninitialized("forecastViewHolder");
                    throw null;
                }
                // The item animator is removed before the submit so the new list is applied
                // without animation; for the SFC model a ForecastItemAnimator is set again after
                // this block.
                forecastViewHolder.getRecyclerView().setItemAnimator(null);
                MapLongPressHandler mapLongPressHandler2 = fragmentSpotForecastList.forecastListAdapter;
                if (mapLongPressHandler2 == null) {
                    ArgumentChecks.throwUninitialized("forecastListAdapter");
                    throw null;
                }
                AdsSetup adsSetup3 = fragmentSpotForecastList.adsSetup;
                // Stays the shared empty map, meaning no banners, unless an ads setup exists,
                // banners are not disabled and the ad-free feature reports false.
                Map adViews = EmptyMaps.EMPTY;
                if (adsSetup3 != null) {
                    FragmentSpotForecastList.ForecastViewHolder forecastViewHolder2 = fragmentSpotForecastList.forecastViewHolder;
                    if (forecastViewHolder2 == null) {
                        ArgumentChecks.throwUninitialized("forecastViewHolder");
                        throw null;
                    }
                    // Converts the recycler width from pixels to dp and truncates it; for example,
                    // 1080 px at density 2.75 gives 392.7, stored as 392. This width is used for
                    // adaptive banners.
                    int width = (int) (forecastViewHolder2.getRecyclerView().getWidth() / Resources.getSystem().getDisplayMetrics().density);
                    BannerDAO bannerDAO2 = (BannerDAO) adsSetup3.bannerDAO;
                    if (!bannerDAO2.isDisabled() && !((Boolean) ((BooleanProvider) ((BitmapShareCallback) adsSetup3.adFreeFeature).provider).invoke()).booleanValue()) {
                        BannerSettings bannerSettings = bannerDAO2.getSettings();
                        Map<String, String> forecastBannerAdUnits = bannerSettings.getForecastBannerAdUnits();
                        int capacity = MapUtilsKt.mapCapacity(forecastBannerAdUnits.size());
                        // Creates one banner view per configured ad unit, keyed by the settings
                        // key and given that unit's id; the LinkedHashMap keeps the settings map's
                        // iteration order.
                        adViews = new LinkedHashMap(capacity);
                        for (Map.Entry<String, String> entry : forecastBannerAdUnits.entrySet()) {
                            String key = entry.getKey();
                            Context context2 = (Context) adsSetup3.context;
                            BannerAdView bannerAdView = new BannerAdView(context2);
                            // Adaptive banners take the recycler's dp width and the configured
                            // maximum height. A maximum under 32 is only logged, not rejected, so
                            // the small size is still applied.
                            if (bannerSettings.isAdaptiveForecastBanners()) {
                                int adaptiveForecastBannersMaxHeight = bannerSettings.getAdaptiveForecastBannersMaxHeight();
                                final BannerSize bannerSize = new BannerSize(width, 0);
                                bannerSize.maxHeight = adaptiveForecastBannersMaxHeight;
                                bannerSize.isInlineAdaptive = true;
                                if (adaptiveForecastBannersMaxHeight < 32) {
                                    StringBuilder sb = new StringBuilder(String.valueOf(adaptiveForecastBannersMaxHeight).length() + 118);
                                    sb.append("The maximum height set for the inline adaptive ad size was ");
                                    sb.append(adaptiveForecastBannersMaxHeight);
                                    sb.append(" dp, which is below the minimum recommended value of 32 dp.");
                                    DebugLog.i(sb.toString());
                                }
                                bannerAdView.setAdSizes(bannerSize);
                            } else {
                                bannerAdView.setAdSizes(BannerSize.STANDARD);
                            }
                            bannerAdView.setAdUnitId(entry.getValue());
                            bannerAdView.setDescendantFocusability(393216);
                            adViews.put(key, bannerAdView);
                        }
                    }
                }
                // Hands the data, banner views and hour window to the adapter; the last argument
                // is always false here.
                mapLongPressHandler2.submitForecast(forecastData, adViews, firstHour, lastHour, false);
                Looper mainLooper = Looper.getMainLooper();
                // Posts a fragment action on the main looper to run 300 ms after the submit above.
                new Handler(mainLooper).postDelayed(new Runner(fragmentSpotForecastList, (byte) 18), 300L);
                // The wind preview is updated only while the fragment is attached to an activity;
                // it gets the same data and is redrawn on the next animation frame.
                if (fragmentSpotForecastList.getActivity() != null) {
                    WindPreviewView windPreviewView = fragmentSpotForecastList.windPreviewView;
                    if (windPreviewView == null) {
                        ArgumentChecks.throwUninitialized("windPreviewView");
                        throw null;
                    }
                    windPreviewView.setForecastData(forecastData);
                    WindPreviewView windPreviewView2 = fragmentSpotForecastList.windPreviewView;
                    if (windPreviewView2 == null) {
                        ArgumentChecks.throwUninitialized("windPreviewView");
                        throw null;
                    }
                    windPreviewView2.postInvalidateOnAnimation();
                }
                // The initial day is selected first. If the view model holds a day selection whose
                // source is not NONE, that day is selected afterwards and wins.
                fragmentSpotForecastList.selectDay(fragmentSpotForecastList.initialDay);
                ForecastViewModel viewModel = fragmentSpotForecastList.viewModel;
                if (viewModel == null) {
                    ArgumentChecks.throwUninitialized("viewModel");
                    throw null;
                }
                DaySelection daySelection = (DaySelection) viewModel.daySelection.value;
                if (daySelection.source != DaySelectionSource.NONE) {
                    if (viewModel == null) {
                        ArgumentChecks.throwUninitialized("viewModel");
                        throw null;
                    }
                    fragmentSpotForecastList.selectDay(daySelection.day);
                }
                View infoButtonView = fragmentSpotForecastList.infoButton;
                if (infoButtonView == null) {
                    ArgumentChecks.throwUninitialized("infoButton");
                    throw null;
                }
                // Shows the info button (0 is VISIBLE) once data has been submitted.
                infoButtonView.setVisibility(0);
            }
            View windPreview = fragmentSpotForecastList.windPreviewView;
            if (windPreview == null) {
                ArgumentChecks.throwUninitialized("windPreviewView");
                throw null;
            }
            // Runs on every load event, even when the data did not change. The preview is shown
            // (0) only when there is data and the wind preview feature is on; otherwise it is gone
            // (8).
            windPreview.setVisibility((forecastData != null && ((Boolean) ((BooleanProvider) fragmentSpotForecastList.getSessionConfig().features.windPreviewFeature().provider).invoke()).booleanValue()) ? 0 : 8);
            // An error that comes with usable data is shown through the activity while the data
            // stays on screen; an error without data is handled by the error state below.
            if (isCompleted && error != null && forecastData != null) {
                fragmentSpotForecastList.requireBaseActivity().showError(error);
            }
            if (isCompleted) {
                // Non-empty data hides the error view and shows the list and info button. Null
                // data or an empty forecast list shows the error state instead, with a retry
                // action, the list, the info button and the wind preview passed along.
                if (forecastData != null && !forecastData.getForecasts().isEmpty()) {
                    FragmentSpotForecastList.ForecastViewHolder forecastViewHolder3 = fragmentSpotForecastList.forecastViewHolder;
                    if (forecastViewHolder3 == null) {
                        ArgumentChecks.throwUninitialized("forecastViewHolder");
                        throw null;
                    }
                    View errorView = forecastViewHolder3.getErrorView();
                    FragmentSpotForecastList.ForecastViewHolder forecastViewHolder4 = fragmentSpotForecastList.forecastViewHolder;
                    if (forecastViewHolder4 == null) {
                        ArgumentChecks.throwUninitialized("forecastViewHolder");
                        throw null;
                    }
                    RecyclerView recyclerView = forecastViewHolder4.getRecyclerView();
                    Button infoButton = fragmentSpotForecastList.infoButton;
                    if (infoButton == null) {
                        ArgumentChecks.throwUninitialized("infoButton");
                        throw null;
                    }
                    View[] viewArr = {recyclerView, infoButton};
                    if (errorView != null) {
                        errorView.setVisibility(8);
                    }
                    for (int i = 0; i < 2; i++) {
                        View shownView = viewArr[i];
                        if (shownView != null) {
                            shownView.setVisibility(0);
                        }
                    }
                } else {
                    FragmentSpotForecastList.ForecastViewHolder forecastViewHolder5 = fragmentSpotForecastList.forecastViewHolder;
                    if (forecastViewHolder5 == null) {
                        ArgumentChecks.throwUninitialized("forecastViewHolder");
                        throw null;
                    }
                    View errorView = forecastViewHolder5.getErrorView();
                    SpotFragmentAction retryAction = new SpotFragmentAction(fragmentSpotForecastList, (byte) 2);
                    FragmentSpotForecastList.ForecastViewHolder forecastViewHolder6 = fragmentSpotForecastList.forecastViewHolder;
                    if (forecastViewHolder6 == null) {
                        ArgumentChecks.throwUninitialized("forecastViewHolder");
                        throw null;
                    }
                    RecyclerView recyclerView = forecastViewHolder6.getRecyclerView();
                    Button infoButton = fragmentSpotForecastList.infoButton;
                    if (infoButton == null) {
                        ArgumentChecks.throwUninitialized("infoButton");
                        throw null;
                    }
                    WindPreviewView windPreviewView3 = fragmentSpotForecastList.windPreviewView;
                    if (windPreviewView3 == null) {
                        ArgumentChecks.throwUninitialized("windPreviewView");
                        throw null;
                    }
                    ChangedFlags.showErrorState(errorView, error, retryAction, recyclerView, infoButton, windPreviewView3);
                }
                // After every completed load, with or without data, the banner ad controller, when
                // present, is asked to load an ad for this spot and the data, which may be null.
                BaseActivity baseActivity3 = fragmentSpotForecastList.getBaseActivity();
                if (baseActivity3 != null) {
                    BannerAdController bannerAdController2 = baseActivity3.adsManager;
                    if (bannerAdController2 != null) {
                        bannerAdController2.loadAdForSpot(baseActivity3, spot3, forecastData);
                    }
                }
                // Subscribes to the ad controller's ad-state changes with a handler holding the
                // ads setup, fragment and data. Errors go to RxJava's on-error-missing consumer,
                // and the observer is added to the fragment's view subscription bag.
                AdsSetup adsSetup4 = fragmentSpotForecastList.adsSetup;
                BaseActivity baseActivity4 = fragmentSpotForecastList.getBaseActivity();
                if (baseActivity4 != null) {
                    AdController adController2 = baseActivity4.adController;
                    if (adController2 != null) {
                        DisposableBag disposableBag = fragmentSpotForecastList.subscriptions.viewSubscriptions;
                        StreamSource source = (Observable) adController2.adState.changes;
                        PolyHolder polyHolder = new PolyHolder(adsSetup4, fragmentSpotForecastList, forecastData, (byte) 12);
                        io.reactivex.rxjava3.functions.Consumer onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
                        io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                        LambdaObserver observer = new LambdaObserver(polyHolder, onError, onComplete, Functions.emptyConsumer());
                        source.subscribe(observer);
                        disposableBag.add(observer);
                    }
                }
            }
            ForecastModel forecastModel4 = fragmentSpotForecastList.forecastModel;
            if (forecastModel4 == null) {
                ArgumentChecks.throwUninitialized("forecastModel");
                throw null;
            }
            // Item animation is turned back on only for the SFC model, and only after the submit,
            // so just later list changes are animated.
            if (forecastModel4 == ForecastModel.SFC) {
                FragmentSpotForecastList.ForecastViewHolder forecastViewHolder7 = fragmentSpotForecastList.forecastViewHolder;
                if (forecastViewHolder7 == null) {
                    ArgumentChecks.throwUninitialized("forecastViewHolder");
                    throw null;
                }
                forecastViewHolder7.getRecyclerView().setItemAnimator(new ForecastItemAnimator());
            }
            LinearLayoutManager linearLayoutManager = fragmentSpotForecastList.layoutManager;
            if (linearLayoutManager == null) {
                ArgumentChecks.throwUninitialized("layoutManager");
                throw null;
            }
            // Marks the list as scrolled to the top when Q0 on the layout manager returns 1 or
            // less.
            fragmentSpotForecastList.setScrolledToTop(linearLayoutManager.Q0() <= 1);
        }
        // Nothing changes in this branch until the warnings load has completed with a non-null
        // result.
        if (event.equals("WEATHER_WARNINGS_RESULT")) {
            LoadingState warningsState = (LoadingState) this.weatherWarningsState.value;
            if (warningsState.isCompleted) {
                ApiResult dataApiResult2 = warningsState.result;
                if (dataApiResult2 != null) {
                    WeatherWarningAPIResult weatherWarningAPIResult = (WeatherWarningAPIResult) dataApiResult2.getDataValue();
                    // A summary fills the banner; each text is set only when the fragment has a
                    // root view and the text view is found.
                    if ((weatherWarningAPIResult != null ? weatherWarningAPIResult.getSummary() : null) != null) {
                        View rootView = fragmentSpotForecastList.getView();
                        if (rootView != null) {
                            TextView textView = (TextView) rootView.findViewById(R.id.text_view_headline1);
                            if (textView != null) {
                                textView.setText(weatherWarningAPIResult.getSummary().getHeadline());
                            }
                        }
                        View rootView2 = fragmentSpotForecastList.getView();
                        if (rootView2 != null) {
                            TextView textView2 = (TextView) rootView2.findViewById(R.id.text_view_headline2);
                            if (textView2 != null) {
                                textView2.setText(weatherWarningAPIResult.getSummary().getSubheadline());
                            }
                        }
                        View rootView3 = fragmentSpotForecastList.getView();
                        View findViewById = rootView3 != null ? rootView3.findViewById(R.id.layout_warning_symbol) : null;
                        // Maps the warning-level ordinal to a drawable level: 1, 2 and 3 keep
                        // their value, and any other ordinal, including 0, gives 0. For example,
                        // ordinal 2 gives level 2.
                        int ordinal = weatherWarningAPIResult.getSummary().getLevel().ordinal();
                        int symbolLevel = 1;
                        if (ordinal != 1) {
                            symbolLevel = 2;
                            if (ordinal != 2) {
                                symbolLevel = 3;
                                if (ordinal != 3) {
                                    symbolLevel = 0;
                                }
                            }
                        }
                        int hazardIconLevel = weatherWarningAPIResult.getSummary().getHazardType().getIconLevel();
                        if (findViewById != null) {
                            ImageView imageView = (ImageView) findViewById.findViewById(R.id.warning_symbol_background);
                            if (imageView != null) {
                                imageView.setImageLevel(symbolLevel);
                            }
                        }
                        ImageView imageView2 = findViewById != null ? (ImageView) findViewById.findViewById(R.id.warning_hazard_icon) : null;
                        if (imageView2 != null) {
                            imageView2.setImageLevel(hazardIconLevel);
                        }
                        if (imageView2 != null) {
                            // Tints the hazard icon white (-1 as ARGB) for RED warnings and black
                            // otherwise.
                            imageView2.setImageTintList(ColorStateList.valueOf(weatherWarningAPIResult.getSummary().getLevel() == WarningLevel.RED ? -1 : -16777216));
                        }
                        if (imageView2 != null) {
                            // With a non-zero symbol level the icon moves down 2 dp converted to
                            // pixels, for example 6 px at density 3; level 0 leaves it in place.
                            imageView2.setTranslationY(symbolLevel == 0 ? 0.0f : Resources.getSystem().getDisplayMetrics().density * 2.0f);
                        }
                        View warningLayout = fragmentSpotForecastList.weatherWarningLayout;
                        if (warningLayout == null) {
                            ArgumentChecks.throwUninitialized("weatherWarningLayout");
                            throw null;
                        }
                        // Clicking the banner dispatches to the fragment together with this
                        // warning result.
                        warningLayout.setOnClickListener(new DispatchingClickListener(fragmentSpotForecastList, weatherWarningAPIResult, (byte) 8));
                    }
                    // Warnings count as enabled only when a summary exists; a completed result
                    // with null data or no summary turns them off and hides the banner.
                    fragmentSpotForecastList.weatherWarningsEnabled = (weatherWarningAPIResult != null ? weatherWarningAPIResult.getSummary() : null) != null;
                    Fragment parentFragment = fragmentSpotForecastList.getParentFragment();
                    ForecastSpotFragment forecastSpotFragment = parentFragment instanceof ForecastSpotFragment ? (ForecastSpotFragment) parentFragment : null;
                    if (forecastSpotFragment != null) {
                        // The parent receives the chosen margin dimension in pixels, truncated to
                        // int; the warnings margin resource is used when warnings are enabled.
                        forecastSpotFragment.onPageSelected((int) fragmentSpotForecastList.getResources().getDimension(fragmentSpotForecastList.weatherWarningsEnabled ? R.dimen.forecast_add_button_with_weather_warnings_margin : R.dimen.forecast_add_button_margin));
                    }
                    View warningLayout2 = fragmentSpotForecastList.weatherWarningLayout;
                    if (warningLayout2 == null) {
                        ArgumentChecks.throwUninitialized("weatherWarningLayout");
                        throw null;
                    }
                    warningLayout2.setVisibility(fragmentSpotForecastList.weatherWarningsEnabled ? 0 : 8);
                    // Here the impression is logged only when the banner is enabled and the screen
                    // is visible; the VISIBLE branch covers a screen that becomes visible later.
                    if (fragmentSpotForecastList.weatherWarningsEnabled && ((Boolean) mapMenuButtons.value).booleanValue()) {
                        AnalyticsTracker analytics2 = fragmentSpotForecastList.getAnalytics();
                        Spot spot4 = fragmentSpotForecastList.spot;
                        if (spot4 == null) {
                            ArgumentChecks.throwUninitialized("spot");
                            throw null;
                        }
                        AnalyticsTracker.logEventWithDefaults(analytics2, "weatherwarnings_impression", null, null, spot4.getSpotId(), 6);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
