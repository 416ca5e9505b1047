/*
 * Builds a search-button tooltip for a map fragment and tears down the tooltip sequence when its
 * lifecycle owner pauses. createSearchTooltip returns a config only when HintService says the
 * search hint should show, and null otherwise. SequenceState holds the configs and a stopped flag.
 * It starts with EmptyItems.INSTANCE, so a pause before any configs are set dismisses nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.studioeleven.galtevia.R;
import com.galtevia.common.view.TooltipHelper$TooltipConfig;
import com.galtevia.data.TooltipGravity;
import com.galtevia.forecast.map.FragmentNorteVio;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.OnBalloonDismissListener;
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect;

import timber.log.Timber;

public final class TooltipSequenceObserver implements DefaultLifecycleObserver {
    public final HintService hintService;
    public final SequenceState state;
    public final FragmentNorteVio mapFragment;
    public final ButtonHolder buttonHolder;

    public TooltipSequenceObserver(HintService hintService, FragmentNorteVio mapFragment, ButtonHolder buttonHolder) {
        this.hintService = hintService;
        this.mapFragment = mapFragment;
        this.buttonHolder = buttonHolder;
        SequenceState sequenceState = new SequenceState();
        sequenceState.configs = EmptyItems.INSTANCE;
        this.state = sequenceState;
    }

    public final TooltipHelper$TooltipConfig createSearchTooltip(Context context, String selectedPoiId) {
        if (hintService.shouldShowHint(AnalyticsEvent.SEARCH_HINT)) {
            // The same dimension is used for both radii of the overlay's rounded rectangle.
            float radius = context.getResources().getDimension(R.dimen.forecast_map_menu_button_radius);
            Balloon balloon = MiscHelper.createTooltip(
                    context,
                    mapFragment,
                    ResourceStrings.getString(context, R.string.hint_search_title),
                    ResourceStrings.getString(context, R.string.hint_search_label),
                    selectedPoiId,
                    TooltipGravity.BOTTOM,
                    new BalloonOverlayRoundRect(radius, radius),
                    new SwitchLambda(this, (byte) 5),
                    new ValueSupplier(this, (byte) 7),
                    null,
                    64
            );
            // The button is anchored with the same BOTTOM gravity given to the balloon.
            return new TooltipHelper$TooltipConfig(balloon, (Button) buttonHolder.searchButton, TooltipGravity.BOTTOM);
        } else {
            return null;
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);

        // Logged at error level on every pause.
        Timber.Forest.e("stopTooltipSequence");

        SequenceState state = this.state;
        // Set before any dismissal, and it is never reset here.
        state.stopped = true;
        // Every dismiss listener is replaced in a first pass, before any balloon is dismissed in
        // the second, so no original listener runs during the dismissals.
        for (TooltipHelper$TooltipConfig config : state.configs) {
            Balloon balloon = config.getBalloon();
            // The replacement listener does nothing.
            balloon.setOnBalloonDismissListener((OnBalloonDismissListener) () -> { });
        }
        for (TooltipHelper$TooltipConfig config2 : state.configs) {
            config2.getBalloon().dismiss();
        }
    }
}
