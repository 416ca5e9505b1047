package unnamed;

import com.google.android.gms.maps.GoogleMap;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import ui.ProgressIndicator;

/**
 * Loads the forecast overlay of the wind map: TaskDispatcher2 kind 28 reconfigures it for each
 * model run, layer and time; this class holds what the loads share (the map, the shown overlay,
 * the subscriptions of the current configuration, the progress indicator and the state streams).
 */
public final class ForecastOverlayLoader {
    /** True while the overlay of the current configuration is loading and not yet drawn. */
    public final ValueSubject loadingSubject = new ValueSubject(Boolean.FALSE);
    /** True while the layer is meant to be shown. */
    public final BehaviorSubject<Boolean> visibleSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final TileOverlayController overlayController = new TileOverlayController();
    public final TileSource tileSource;
    public final int tileSize;
    public final SnackbarHost host;
    public GoogleMap map;
    public ProgressIndicator progressIndicator;
    /** The configuration hash of the last reconfiguration (see TaskDispatcher2 kind 28). */
    public int lastConfigHash;
    /** The forecast time (UTC millis) and layer of the overlay last drawn completely. */
    public long shownTimestamp;
    public MapLayerSelection shownSelection;

    public ForecastOverlayLoader(TileSource tileSource, int tileSize, SnackbarHost host) {
        this.tileSource = tileSource;
        this.tileSize = tileSize;
        this.host = host;
    }

    /** Stops the loads of the current configuration (their subscriptions) and hides the progress. */
    public synchronized void cancelLoading() {
        disposables.clear();
        if (progressIndicator != null) {
            progressIndicator.hide("PROGRESS_KEY_TILE_LOADING");
            progressIndicator.hide("PROGRESS_KEY_TILE_INITIAL_LOADING");
        }
    }

    /** A disabled layer: nothing loads and the overlay leaves the map. */
    public synchronized void hide() {
        cancelLoading();
        visibleSubject.onNext(Boolean.FALSE);
        loadingSubject.emit(Boolean.FALSE);
        overlayController.hide();
    }

    /** StateConsumer kind 9: (visible, ready) of the overlay; loading while shown and not drawn yet. */
    void onReadyState(boolean visible, boolean ready) {
        loadingSubject.emit(visible && !ready);
        if (ready && progressIndicator != null) {
            progressIndicator.hide("PROGRESS_KEY_TILE_INITIAL_LOADING");
        }
    }

    /** UpdateConsumer kind 13: tiles were drawn, the overlay on the map is redrawn. */
    void onTilesUpdated() {
        overlayController.refresh();
    }

    /**
     * BoundFunction kind 11: a tile load state of the overlay. While tiles load the tile progress
     * shows (after 800 ms) and nothing is emitted; when they are done it hides and the finished
     * load is emitted as a one-element list.
     */
    Observable<List<Object>> onLoadState(boolean loading) {
        if (loading) {
            if (progressIndicator != null) {
                progressIndicator.show(800L, "PROGRESS_KEY_TILE_LOADING");
            }
            return Observable.just(Collections.emptyList());
        }
        if (progressIndicator != null) {
            progressIndicator.hide("PROGRESS_KEY_TILE_LOADING");
        }
        return Observable.just(Collections.singletonList(Boolean.TRUE));
    }
}
