package unnamed;

import app.map.controller.ForecastTileProvider;
import app.map.controller.LayerRequest;

import com.galtevia.data.NorteVioModelData;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The forecast overlay's tile provider, reconfigured in place for each model run, parameter and
 * time. Tiles are drawn by the app's ForecastTileProvider; the overlay reports its state as
 * streams: {@link #readyState} (a tile of the current configuration has been drawn),
 * {@link #tileUpdates} (a tile was drawn) and {@link #loadEvents} (true while tiles are loading).
 */
public final class ForecastTileOverlay implements TileProvider {
    public final BehaviorSubject<Boolean> readyState = BehaviorSubject.createDefault(Boolean.FALSE);
    public final PublishSubject<Object> tileUpdates = PublishSubject.create();
    public final BehaviorSubject<Boolean> loadEvents = BehaviorSubject.createDefault(Boolean.FALSE);

    private final TileSource tileSource;
    private final int tileSize;
    private volatile ForecastTileProvider delegate;
    private int pending;
    public boolean gradient;
    public boolean animate;

    public ForecastTileOverlay(TileSource tileSource, int tileSize) {
        this.tileSource = tileSource;
        this.tileSize = tileSize;
    }

    /** Points the overlay at a model run's forecast time and parameter; tiles drawn earlier no longer count as ready. */
    public void configure(NorteVioModelData data, long timestep, NorteVioModelData.Parameter parameter,
            MapLayerSelection selection, boolean notGradient, boolean animate) {
        this.gradient = !notGradient;
        this.animate = animate;
        synchronized (this) {
            this.delegate = parameter == null ? null : tileSource.providerFor(new LayerRequest(data, selection.parameter, timestep));
            readyState.onNext(Boolean.FALSE);
        }
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        ForecastTileProvider provider = delegate;
        if (provider == null) {
            return NO_TILE;
        }
        loading(1);
        try {
            Tile tile = provider.getTile(x, y, zoom);
            synchronized (this) {
                if (tile != null && provider == delegate) {
                    readyState.onNext(Boolean.TRUE);
                    tileUpdates.onNext(new int[] {x, y, zoom, tileSize});
                }
            }
            return tile;
        } finally {
            loading(-1);
        }
    }

    private synchronized void loading(int change) {
        boolean wasLoading = pending > 0;
        pending += change;
        if (wasLoading != pending > 0) {
            loadEvents.onNext(pending > 0);
        }
    }
}
