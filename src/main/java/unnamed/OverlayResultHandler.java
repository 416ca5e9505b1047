package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;

/**
 * Ends one reconfiguration of the forecast overlay (TaskDispatcher2 kind 28): gets the first
 * finished load of the overlay (a non-empty list), or FALSE when the load stream ended without
 * one. A finished load records what the overlay shows and clears the loading state.
 */
public final class OverlayResultHandler implements Consumer<Object> {
    private final ForecastOverlayLoader loader;
    public final boolean configChanged;
    public final boolean animate;
    public final boolean labelsVisible;
    public final long timestamp;
    public final MapLayerSelection selection;
    public final boolean notGradient;

    public OverlayResultHandler(ForecastOverlayLoader loader, boolean configChanged, boolean animate, boolean labelsVisible,
            long timestamp, MapLayerSelection selection, boolean notGradient) {
        this.loader = loader;
        this.configChanged = configChanged;
        this.animate = animate;
        this.labelsVisible = labelsVisible;
        this.timestamp = timestamp;
        this.selection = selection;
        this.notGradient = notGradient;
    }

    @Override
    public void accept(Object result) {
        if (result instanceof Collection && !((Collection<?>) result).isEmpty()) {
            synchronized (loader) {
                loader.shownTimestamp = timestamp;
                loader.shownSelection = selection;
                loader.loadingSubject.emit(Boolean.FALSE);
                if (configChanged) {
                    // A changed gradient configuration: the tiles drawn for the old one are redrawn.
                    loader.overlayController.refresh();
                }
            }
        }
    }
}
