/*
 * Fragment that lists a spot's webcams, with pull-to-refresh, a retry empty state, a no-webcams
 * notice, the spot's metadata and a spot map. onCreate reads the Spot from its arguments.
 * onViewCreated finds the views, builds the adapter and binds metadata and map, and fails through
 * ArgumentChecks.throwUninitialized if no spot was read. bindViewModel registers a webcams loading
 * result and a second loading result, then subscribes a ResultStateHandler given both under
 * "WEBCAMS". refreshWebcams reloads through the stored webcams result, so it does nothing before
 * bindViewModel runs. Card taps open a single overlay; the upsell navigates to the premium screen.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtevia.data.Spot;
import com.galtevia.data.WebcamInfo;
import com.galtevia.R;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import timber.log.Timber;

public final class WebcamsFragment extends SpotMapPage {
    public WebcamsAdapter webcamsAdapter;
    public UnitFormatter unitFormatter;
    public RecyclerView webcamsRecyclerView;
    public TextView noWebcamsWebgaloreButton;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View emptyStateView;
    public TextView noWebcamsWebgaloreText;
    public View layoutNoWebcams;
    public Spot spot;
    public View currentReportLayout;
    public MapMarkerDisplay webcamsLoadingResult;
    public String noWebcamsWebgaloreButtonLink;
    public final AppHelper spotMapHelper = new AppHelper((byte) 15);
    public ui.ProgressIndicator progressIndicator;

    @Override
    public final void bindViewModel(final ViewStateBinder bind) {
        // Kept in a field as well as registered, since refreshWebcams reaches the reload function
        // through it.
        final MapMarkerDisplay webcamsLoadingResult = LoadingResults.createFor(
                this.viewModelHolder, new SpotLoadTask(this, (byte) 0)
        );
        bind.register(webcamsLoadingResult, "WEBCAMS_LOADING_RESULT");
        this.webcamsLoadingResult = webcamsLoadingResult;

        bind.register(this.viewModelHolder.visible, "VISIBLE");
        // Built the same way but with a SpotLoadTask given byte 1; it is registered only, not
        // stored.
        final MapMarkerDisplay g = LoadingResults.createFor(this.viewModelHolder, new SpotLoadTask(this, (byte) 1));
        bind.register(g, "CC_LOADING_RESULT");

        // The handler is given the visibility state, this fragment and both loading results.
        bind.subscribe("WEBCAMS", new ResultStateHandler(this.viewModelHolder.visible, this, webcamsLoadingResult, g, (byte) 3));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle e = getArguments();
        // Without arguments the spot stays null and setup goes on; onViewCreated then fails at its
        // first spot check.
        if (e != null) {
            if ((this.spot = (Spot) BundleCompat.getSerializable(e, "webcams-fragment/spot", Spot.class)) == null) {
                // Arguments without a spot log a warning and return before owner and unitFormatter
                // are set.
                Timber.Forest.w("No spot given");
                return;
            }
        }
        this.viewModelHolder.owner = this;
        // requireContext throws if the fragment is not attached.
        this.unitFormatter = new UnitFormatter(Objects.requireNonNull(this.requireContext()), this.getPreferences());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Forces a NullPointerException on a null inflater.
        layoutInflater.getClass();
        // Not attached to the parent; the fragment machinery adds the returned view.
        View inflate = layoutInflater.inflate(com.studioeleven.galtevia.R.layout.fragment_webcams, viewGroup, false);
        inflate.getClass();
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        currentReportLayout = view.findViewById(com.studioeleven.galtevia.R.id.current_report_layout);
        Context context = view.getContext();
        context.getClass();
        WindDataSource dataSource = getPreferences();
        UnitFormatter formatter = new UnitFormatter(context, dataSource);
        Function1<WebcamInfo, Unit> cardListener = this::onCardPressed;
        Function0<Unit> altListener = this::onUpsellPressed;
        AnalyticsTracker tracker = getAnalyticsService();
        // This adapter uses its own UnitFormatter, not the unitFormatter field; card taps go to
        // onCardPressed and the upsell to onUpsellPressed.
        this.webcamsAdapter = new WebcamsAdapter(formatter, cardListener, altListener, tracker);
        View recyclerView = view.findViewById(com.studioeleven.galtevia.R.id.recyclerview_webcams);
        RecyclerView rv = (RecyclerView) recyclerView;
        // Tells the list its size does not change with adapter contents.
        rv.setHasFixedSize(true);
        Context ctx = rv.getContext();
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        WebcamsAdapter adapter = this.webcamsAdapter;
        if (adapter == null) {
            ArgumentChecks.throwUninitialized("webcamsAdapter");
            throw null;
        }
        rv.setAdapter(adapter);
        recyclerView.getClass();
        this.webcamsRecyclerView = (RecyclerView) recyclerView;
        View swipeRefresh = view.findViewById(com.studioeleven.galtevia.R.id.swiperefresh_webcams);
        ((SwipeRefreshLayout) swipeRefresh).setOnRefreshListener(this::refreshWebcams);
        swipeRefresh.getClass();
        this.swipeRefreshLayout = (SwipeRefreshLayout) swipeRefresh;
        View layoutNoWebcams = view.findViewById(com.studioeleven.galtevia.R.id.layout_no_webcams);
        layoutNoWebcams.getClass();
        this.layoutNoWebcams = layoutNoWebcams;
        View textWebgalore = view.findViewById(com.studioeleven.galtevia.R.id.textview_no_webcams_webgalore);
        textWebgalore.getClass();
        this.noWebcamsWebgaloreText = (TextView) textWebgalore;
        View textNoWebcams = view.findViewById(com.studioeleven.galtevia.R.id.textview_no_webcams);
        TextView tv = (TextView) textNoWebcams;
        Resources resources = tv.getResources();
        Spot spotValue = this.spot;
        if (spotValue == null) {
            ArgumentChecks.throwUninitialized("spot");
            throw null;
        }
        // The notice text is the formatted label with the spot's name inserted.
        tv.setText(resources.getString(com.studioeleven.galtevia.R.string.webcams_not_available_label, spotValue.getName()));
        textNoWebcams.getClass();
        TextView noWebcamsText = (TextView) textNoWebcams;
        // Read from remote config on each view creation and kept in a field.
        this.noWebcamsWebgaloreButtonLink = getRemoteConfigService().getString("WEBCAM_SUBMIT_URL");
        View buttonWebgalore = view.findViewById(com.studioeleven.galtevia.R.id.button_no_webcams_webgalore);
        View btnGalore = buttonWebgalore;
        ((TextView) btnGalore).setOnClickListener(new WebcamsClickListener(this, (byte) 0));
        buttonWebgalore.getClass();
        this.noWebcamsWebgaloreButton = (TextView) buttonWebgalore;
        View viewstubEmptyState = view.findViewById(com.studioeleven.galtevia.R.id.viewstub_empty_state);
        View buttonRetry = view.findViewById(com.studioeleven.galtevia.R.id.button_empty_state_retry);
        ((Button) buttonRetry).setOnClickListener(new WebcamsClickListener(this, (byte) 1));
        viewstubEmptyState.getClass();
        this.emptyStateView = viewstubEmptyState;
        View webcamsProgress = view.findViewById(com.studioeleven.galtevia.R.id.webcams_progress);
        View[] additionalViews = new View[0];
        // No extra views are passed to the progress indicator, only the webcams progress view.
        this.progressIndicator = new ui.ProgressIndicator(webcamsProgress, additionalViews);
        Spot spotValue2 = this.spot;
        if (spotValue2 == null) {
            ArgumentChecks.throwUninitialized("spot");
            throw null;
        }
        Context ctxSpot = requireContext();
        ctxSpot.getClass();
        WindDataSource dataSorce2 = getPreferences();
        // A third UnitFormatter, this one for the spot metadata.
        UnitFormatter formatterSpot = new UnitFormatter(ctxSpot, dataSorce2);

        SpotMetaBinder.bind(view, spotValue2, formatterSpot);

        View mapLayout = view.findViewById(com.studioeleven.galtevia.R.id.layout_spotmeta_map);
        Spot spotMap = this.spot;
        if (spotMap == null) {
            ArgumentChecks.throwUninitialized("spot");
            throw null;
        }
        Repository repository = getRepository();
        MarkerDescriptorFactory markerFactory = (MarkerDescriptorFactory) this.getMarkerFactoryProvider().get();
        spotMapHelper.getClass();
        // bindSpotMap is called statically with the map layout, spot, repository and marker
        // factory.
        AppHelper.bindSpotMap(mapLayout, spotMap, repository, markerFactory);
    }

    /** A webcam's card opens the webcams overlay of the spot on that webcam (once). */
    public final Unit onCardPressed(WebcamInfo webcamInfo) {
        // Tag lookup in the child fragment manager makes repeated taps while an overlay exists do
        // nothing.
        if (getChildFragmentManager().findFragmentByTag("webcams-fragment-overlay") == null) {
            WebcamOverlayFragment overlay = new WebcamOverlayFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("webcams-fragment-overlay/spot", spot);
            // The overlay gets both the spot and the tapped webcam under its own argument keys.
            arguments.putParcelable("webcams-fragment-overlay/info", webcamInfo);
            overlay.setArguments(arguments);
            overlay.show(getChildFragmentManager(), "webcams-fragment-overlay");
        }
        // Returns Unit so the method fits the Function1 used as the adapter's card listener.
        return Unit.INSTANCE;
    }

    /** The upsell under the nearest webcam opens the premium offer. */
    public final Unit onUpsellPressed() {
        NavHostFragment.findNavController(this).navigate(R.id.action_global_map_to_fragmentPremium);
        // Unit return matches the Function0 listener passed to the adapter.
        return Unit.INSTANCE;
    }

    /** Loads the webcams again (pull to refresh, retry). */
    public final void refreshWebcams() {
        // Null until bindViewModel has stored it, in which case a refresh or retry is ignored.
        MapMarkerDisplay result = this.webcamsLoadingResult;
        if (result != null) {
            ((LoadingState) result.value).refresh.invoke();
        }
    }
}
