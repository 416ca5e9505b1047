/*
 * Bottom-sheet dialog describing a spot's forecast: the forecast model used, when the data was
 * updated and, for spots with tides, nearby tide-station info loaded from the API. onAttach takes
 * a preferences provider and an API holder from the application component, and onCreate reads the
 * spot, model and time data from serialized arguments. onViewCreated fills the static texts and
 * wires the buttons, while onStart sizes the sheet and starts the tide request. That request's
 * result goes to a TaggedDispatcher on the main thread, and onStop disposes the request.
 */
package unnamed;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.core.os.BundleCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Locale;

public final class ForecastInfoDialog extends BottomSheetDialogFragment {
    public ApiTimeData apiTimeData;
    /**
     * Holds the tide request subscription made in onStart; onStop clears it so that a stopped
     * dialog receives no result.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ForecastModel forecastModel;
    public WindDataSource provider;
    public Spot spot;
    /**
     * Set in onAttach only when the application component exists. onStart requires it for spots
     * with tides.
     */
    public SpotWebcamHolder tideInfoApi;
    public TextView tideInfoBody;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        activity.getClass();
        AppComponent component = ((GalteviaApplication) activity.getApplication()).component;
        // With no component, provider and tideInfoApi stay null, and onStart then reaches
        // throwUninitialized for a spot with tides.
        if (component != null) {
            this.provider = (WindDataSource) component.preferencesProvider.get();
            this.tideInfoApi = new SpotWebcamHolder(component.apiClient.get(), component.apiClient.get().getSession());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in the order spot, model, time data. The first missing one is
        // reported through ErrorReporter.illegalState and the later ones are not read, and with no
        // arguments bundle all three fields stay null without a report.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Spot spot = (Spot) BundleCompat.getSerializable(arguments, "forecast-dialog-fragment/spot", Spot.class);
            if (spot != null) {
                this.spot = spot;
                ForecastModel forecastModel = (ForecastModel) BundleCompat.getSerializable(arguments, "forecast-dialog-fragment/modelType", ForecastModel.class);
                if (forecastModel != null) {
                    this.forecastModel = forecastModel;
                    ApiTimeData apiTimeData = (ApiTimeData) BundleCompat.getSerializable(arguments, "forecast-dialog-fragment/api-time-data", ApiTimeData.class);
                    if (apiTimeData != null) {
                        this.apiTimeData = apiTimeData;
                        return;
                    } else {
                        ErrorReporter.illegalState("No ApiTimeData given");
                        return;
                    }
                }
                ErrorReporter.illegalState("No ForecastModel given");
                return;
            }
            ErrorReporter.illegalState("No spot given");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        // With attachToRoot true and a non-null container, LayoutInflater returns the container
        // itself rather than the inflated layout root.
        View inflated = inflater.inflate(R.layout.fragment_dialog_forecast_info_spot, container, true);
        inflated.getClass();
        return inflated;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        View view = getView();
        if (view != null) {
            ViewParent parent = view.getParent();
            parent.getClass();
            // The parent of the fragment's view is taken as the sheet container that the behavior
            // is obtained from.
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);
            behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            Spot spot = this.spot;
            if (spot != null) {
                // Spots with tides open to 90% of the height and others to 70%. Width is capped at
                // 640 dp in pixels, for example 1280 px at density 2.
                behavior.setHalfExpandedRatio(spot.getFeatures().getHasTides() ? 0.9f : 0.7f);
                behavior.setMaxWidth((int) (Resources.getSystem().getDisplayMetrics().density * 640.0f));
            } else {
                ArgumentChecks.throwUninitialized("spot");
                throw null;
            }
        }
        // Spot must be set even when there is no view, and only spots with tides go on to issue a
        // request.
        Spot checkedSpot = this.spot;
        if (checkedSpot != null) {
            if (checkedSpot.getFeatures().getHasTides()) {
                SpotWebcamHolder tideInfoApi = this.tideInfoApi;
                if (tideInfoApi != null) {
                    Spot requestedSpot = this.spot;
                    if (requestedSpot != null) {
                        try {
                            String encodedId = URLEncoder.encode(requestedSpot.getSpotId(), "UTF-8");
                            encodedId.getClass();
                            // URLEncoder uses form encoding, which turns spaces into "+", so those
                            // are swapped for "%20" in the query value. The language comes from
                            // LanguageProvider.
                            String path = String.format(Locale.US, "v2/nearby/tidestations?spot_id=%s&lang=%s", Arrays.copyOf(new Object[]{encodedId.replace("+", "%20"), LanguageProvider.getLanguage()}, 2));
                            Scheduler contentType = Schedulers.io();
                            // The request gets the io scheduler, is parsed by the holder's
                            // onEventListener, and its result is observed on the main thread.
                            Observable<ApiResult> stream = tideInfoApi.onEventListener.parse(tideInfoApi.dataSource.get(path, contentType)).toObservable().observeOn(AndroidSchedulers.mainThread());
                            // Results go to TaggedDispatcher kind 14 for this dialog. Errors use
                            // Functions.ON_ERROR_MISSING, which hands them to RxJava's global
                            // error handler.
                            LambdaObserver observer = new LambdaObserver(new TaggedDispatcher(this, (byte) 14), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            stream.subscribe(observer);
                            // Registering the observer lets onStop cancel it; each onStart issues
                            // a fresh request.
                            this.disposables.add(observer);
                            return;
                        } catch (UnsupportedEncodingException e) {
                            // The failure is only logged and no request is made.
                            Timber.Forest.e(e, "UTF-8 encoding not supported");
                            return;
                        }
                    } else {
                        ArgumentChecks.throwUninitialized("spot");
                        throw null;
                    }
                } else {
                    ArgumentChecks.throwUninitialized("tideInfoAPI");
                    throw null;
                }
            }
        } else {
            ArgumentChecks.throwUninitialized("spot");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        this.disposables.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        Group group = (Group) view.findViewById(R.id.group_tide_info);
        Spot spot = this.spot;
        if (spot != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the tide group takes no space for spots
            // without tides.
            group.setVisibility(spot.getFeatures().getHasTides() ? 0 : 8);
            View tideBodyView = view.findViewById(R.id.body_tide_info);
            tideBodyView.getClass();
            this.tideInfoBody = (TextView) tideBodyView;
            View forecastBodyView = view.findViewById(R.id.body_weather_forecast);
            forecastBodyView.getClass();
            TextView forecastBody = (TextView) forecastBodyView;
            ForecastModel forecastModel = this.forecastModel;
            if (forecastModel != null) {
                // GFS gets its own label, and every other model shares the second one.
                forecastBody.setText(getString(forecastModel == ForecastModel.GFS ? R.string.forecast_info_dialog_weather_gfs_label : R.string.forecast_info_dialog_weather_sfc_label));
                View updateInfoView = view.findViewById(R.id.body_update_info);
                updateInfoView.getClass();
                TextView updateInfoBody = (TextView) updateInfoView;
                // Listeners are wired only after spot, model and time data all check out. The
                // close button uses ClickDispatcher kind 6, and the two link buttons share
                // InfoLinkClickListener, told apart by kinds 0 and 1.
                ApiTimeData apiTimeData = this.apiTimeData;
                if (apiTimeData != null) {
                    Context context = updateInfoBody.getContext();
                    context.getClass();
                    kotlin.Pair updateTime = formatUpdateTime(context, apiTimeData);
                    updateInfoBody.setText(updateTime.getFirst() + ", " + updateTime.getSecond());
                    // Expired data is drawn in the danger color; otherwise the text is opaque
                    // black, since -16777216 is 0xFF000000.
                    if (apiTimeData.isExpired()) {
                        updateInfoBody.setTextColor(updateInfoBody.getContext().getColor(R.color.state_danger_text));
                    } else {
                        updateInfoBody.setTextColor(-16777216);
                    }
                    ((ImageButton) view.findViewById(R.id.button_close)).setOnClickListener(new ClickDispatcher(this, (byte) 6));
                    ((Button) view.findViewById(R.id.button_info_link)).setOnClickListener(new InfoLinkClickListener(view, this, (byte) 0));
                    ((Button) view.findViewById(R.id.button_info_tide_link)).setOnClickListener(new InfoLinkClickListener(view, this, (byte) 1));
                    return;
                }
                ArgumentChecks.throwUninitialized("apiTimeData");
                throw null;
            }
            ArgumentChecks.throwUninitialized("forecastModel");
            throw null;
        }
        ArgumentChecks.throwUninitialized("spot");
        throw null;
    }

    /** Closes the dialog (its close button). */
    public final void close() {
        dismiss();
    }

    /**
     * When the forecast was made, as (date, time) in the device's formats: the data's last
     * modification, or when it was fetched if the server gave none.
     */
    public static kotlin.Pair<String, String> formatUpdateTime(Context context, ApiTimeData apiTimeData) {
        // A non-positive lastModified falls back to the fetch time. For example, lastModified 0
        // with fetched 1000 formats the instant 1000 ms after the epoch.
        long time = apiTimeData.lastModified > 0 ? apiTimeData.lastModified : apiTimeData.fetched;
        java.util.Date date = new java.util.Date(time);
        return new kotlin.Pair<>(android.text.format.DateFormat.getMediumDateFormat(context).format(date),
                android.text.format.DateFormat.getTimeFormat(context).format(date));
    }
}
