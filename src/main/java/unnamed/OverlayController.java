package unnamed;

import android.graphics.Rect;

import com.galtevia.map.overlay.OverlayParameterView;

import java.util.Collection;
import java.util.function.Supplier;

/**
 * The map's forecast overlay as its merged roles drive it (TaggedHolder kind 18 lays the overlay
 * view out over the map and requests its tiles; TypedAdapter kind 22 hands a loaded tile to the
 * view or stops it on an error): the map's view model, the overlay view, the screen areas the
 * overlay must leave free (map controls) and the tile loader.
 */
public final class OverlayController {
    public final MapOverlayViewModel viewModel;
    public final OverlayParameterView parameterView;
    public final Supplier<Collection<Rect>> clipRectsSource;
    public final TileLoader tileLoader;

    public OverlayController(MapOverlayViewModel viewModel, OverlayParameterView parameterView,
            Supplier<Collection<Rect>> clipRectsSource, TileLoader tileLoader) {
        this.viewModel = viewModel;
        this.parameterView = parameterView;
        this.clipRectsSource = clipRectsSource;
        this.tileLoader = tileLoader;
    }
}
