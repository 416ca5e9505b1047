package unnamed;

import com.galtevia.map.data.MapStateSaveable;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Puts a stored map state into the map's view model (SearchFilterSheet.applyMapState); with
 * {@code secondaryOverlay} the stored overlay model is restored too (the global map's).
 */
public final class MapStateChangeConsumer implements Consumer<Object> {
    private final MapOverlayViewModel viewModel;
    private final boolean secondaryOverlay;

    public MapStateChangeConsumer(MapOverlayViewModel viewModel, boolean secondaryOverlay) {
        this.viewModel = viewModel;
        this.secondaryOverlay = secondaryOverlay;
    }

    @Override
    public void accept(Object state) {
        SearchFilterSheet.applyMapState((MapStateSaveable) state, viewModel, secondaryOverlay);
    }
}
