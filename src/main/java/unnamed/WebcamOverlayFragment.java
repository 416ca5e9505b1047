/*
 * Full-screen dialog that pages through the webcams near a spot and shows the current webcam's
 * name, update age and distance. The spot and the first webcam come from the fragment arguments,
 * and the services come from the application component in onAttach. onStart loads webcams for the
 * spot's position, observes the result on the main thread and hands it to a handler built over
 * this fragment. onStop clears that subscription. The webcam on the current page is saved with the
 * instance state and read back in onViewStateRestored, which then scrolls the pager to it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.studioeleven.galtevia.R;
import com.galtevia.app.GalteviaApplication;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.data.WebcamInfo;

import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class WebcamOverlayFragment extends DialogFragment {

    /**
     * Holds the webcam-loading subscription made in onStart.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * onStart reads this spot's position without a null check. It is set only when the arguments
     * carry a spot.
     */
    public Spot spot;
    /**
     * The webcam whose details are shown and whose page the pager scrolls to. It comes from the
     * arguments or from saved state, and it must be set before onViewCreated.
     */
    public WebcamInfo currentWebcam;
    public ImageButton arrowLeft;
    public ImageButton arrowRight;
    public ViewPager2 viewPager;

    public TextView webcamNameView;
    public TextView updatedTextView;
    public TextView distanceTextView;
    // Lazily resolved formatter for the distance unit.
    public final Lazy distanceUnit =
            LazyKt.lazy(new ValueSupplier(this, (byte) 11));

    public WebcamListAdapter webcamsAdapter;

    public WebcamsService webcamsService;
    public AnalyticsTracker analyticsService;
    public WindDataSource appSettings;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // The services come from the application's component. When the component is null, all
        // three services stay null.
        AppComponent component = ((GalteviaApplication) activity.getApplicationContext()).component;
        if (component != null) {
            webcamsService = (WebcamsService) component.webcamsServiceProvider.get();
            analyticsService = (AnalyticsTracker) component.analyticsServiceProvider.get();
            appSettings = (WindDataSource) component.preferencesProvider.get();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // A missing spot or webcam only logs a warning, and the matching field keeps its prior
        // value.
        if (bundle != null) {
            final Spot spot = (Spot) BundleCompat.getSerializable(bundle, "webcams-fragment-overlay/spot", Spot.class);
            if (spot != null) {
                this.spot = spot;
                final WebcamInfo webcam =
                        (WebcamInfo) BundleCompat.getParcelable(bundle, "webcams-fragment-overlay/info", WebcamInfo.class);
                if (webcam != null) {
                    this.currentWebcam = webcam;
                } else {
                    Timber.Forest.w("No webcam given");
                }
            } else {
                Timber.Forest.w("No spot given");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false keeps the view out of container; the fragment framework adds the returned
        // view itself.
        return layoutInflater.inflate(R.layout.fragment_webcams_overlay,
                container,
                false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        webcamNameView = view.findViewById(R.id.webcam_name);
        distanceTextView = view.findViewById(R.id.webcam_distance_text);
        updatedTextView = view.findViewById(R.id.webcam_updated_text);

        // Fills the header from the first webcam before the pager exists.
        showWebcamInfo(currentWebcam);

        webcamsAdapter = new WebcamListAdapter(analyticsService);

        viewPager = view.findViewById(R.id.webcams_pager);
        viewPager.setAdapter(webcamsAdapter);

        final TextView dataSourceTextView = view.findViewById(R.id.data_source_text_view);
        // The data-source label may be absent from the layout, so a missing view is skipped.
        if (dataSourceTextView != null) {
            dataSourceTextView.setOnClickListener(new OverlayClickListener(this, (byte) 0));
        }

        ((ImageButton) view.findViewById(R.id.button_close))
                .setOnClickListener(new OverlayClickListener(this, (byte) 1));

        arrowLeft = view.findViewById(R.id.arrow_left);
        arrowRight = view.findViewById(R.id.arrow_right);
        // Both arrows get the same kind of listener, and each listener is told which arrow it
        // belongs to.
        Iterator iterator = CollectionsKt.listOf(new ImageButton[]{arrowLeft, arrowRight}).iterator();
        while (iterator.hasNext()) {
            ImageButton arrow = (ImageButton) iterator.next();
            arrow.setOnClickListener(new DispatchingClickListener(this, arrow, (byte) 10));
        }

        viewPager.registerOnPageChangeCallback(new WebcamPageChangeCallback(this, (byte) 4));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A transparent, match-parent window lets the layout's own background cover the whole
        // screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // A null position skips loading.
        Position position = spot.getPosition();
        if (position != null) {
            MultiTypeDelegate onWebcamsLoaded = new MultiTypeDelegate(this, (byte) 16);
            // Results are observed on the Android main thread. A load failure is only logged.
            subscriptions.add(webcamsService.getWebcams(position)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onWebcamsLoaded, error -> Timber.Forest.w(error, "Could not load webcams")));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The load started in onStart ends with the overlay's start: a closed overlay takes no webcams.
        subscriptions.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the webcam on the current page rather than the one first given. If the page is not
        // a WebcamImageItem, or the index is out of range for getOrNull, null is saved instead.
        final int position = viewPager.getCurrentItem();
        List items = webcamsAdapter.differ.getCurrentList();
        final Object item = CollectionsKt.getOrNull(items, position);
        WebcamImageItem webcamItem;
        if (item instanceof WebcamImageItem) {
            webcamItem = (WebcamImageItem) item;
        } else {
            webcamItem = null;
        }
        outState.putParcelable("webcams-fragment-overlay/info",
                webcamItem != null ? webcamItem.info : null);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A saved null webcam leaves the webcam from the arguments in place.
        if (savedInstanceState != null) {
            final WebcamInfo webcam =
                    (WebcamInfo) BundleCompat.getParcelable(savedInstanceState, "webcams-fragment-overlay/info", WebcamInfo.class);
            if (webcam != null) {
                this.currentWebcam = webcam;
            }
        }
        // Runs even with no saved state. It scrolls to the current webcam if the adapter already
        // lists it.
        scrollToCurrentWebcam();
    }

    /**
     * Each header view is optional, and a null view is skipped. The webcam itself must be
     * non-null, because getName is called on it first.
     */
    public final void showWebcamInfo(WebcamInfo webcam) {
        if (webcamNameView != null) {
            webcamNameView.setText(webcam.getName());
        }
        if (updatedTextView != null) {
            if (webcam.getUpdatedMillis() != null) {
                updatedTextView.setVisibility(View.VISIBLE);
                Context context = updatedTextView.getContext();
                long updatedMillis = webcam.getUpdatedMillis();
                long now = System.currentTimeMillis();
                CharSequence updatedText;
                // Updates less than a minute old read as the just-now string. An update from 90
                // 000 ms ago goes instead to getRelativeTimeSpanString, which reports it at minute
                // resolution.
                if (now - updatedMillis < DateUtils.MINUTE_IN_MILLIS) {
                    updatedText = context.getString(R.string.generic_just_now_android);
                } else {
                    updatedText = DateUtils.getRelativeTimeSpanString(updatedMillis, now, DateUtils.MINUTE_IN_MILLIS);
                }
                updatedTextView.setText(updatedText);
            } else {
                updatedTextView.setVisibility(View.GONE);
            }
        }
        if (distanceTextView != null) {
            if (webcam.getDistance() == null) {
                distanceTextView.setVisibility(View.GONE);
            } else {
                distanceTextView.setVisibility(View.VISIBLE);
                double distance = webcam.getDistance();
                // The Lazy builds the formatter on first use and reuses it after that. The
                // formatter supplies the context and the distance unit.
                UnitFormatter formatter = (UnitFormatter) distanceUnit.getValue();
                // The distance is narrowed from double to float for formatting.
                distanceTextView.setText(NorteVioFunctions.formatDistance(
                        formatter.context, (float) distance, formatter.distanceUnit, false));
            }
        }
    }

    /**
     * Finds the first image item whose info equals currentWebcam. index counts every item, image
     * or not, so it matches pager positions: for [x, camA, camB] where x is not an image item,
     * finding camB gives 2. With no match, index becomes -1 and the pager stays where it is.
     */
    public final void scrollToCurrentWebcam() {
        List items = webcamsAdapter.differ.getCurrentList();
        Iterator iterator = items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            WebcamListItem item = (WebcamListItem) iterator.next();
            if (item instanceof WebcamImageItem && ((WebcamImageItem) item).info.equals(currentWebcam)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            // false jumps straight to the page without the smooth-scroll animation.
            viewPager.setCurrentItem(index, false);
        }
    }
}
