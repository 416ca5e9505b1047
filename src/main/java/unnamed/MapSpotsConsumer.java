package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.MapMarker;
import com.galtevia.data.Spot;
import com.galtevia.map.marker.MapMarkerController;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The favourite spots loaded for a map (TaggedDispatcher kind 27): they become the map's favourite
 * markers, shown; spots without a position get no marker. A result without data changes nothing.
 */
public final class MapSpotsConsumer implements Consumer<Object> {
    public final MapViewModel viewModel;
    public final byte kind;

    public MapSpotsConsumer(MapViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        Collection spots = (Collection) ((ApiResult) value).getDataValue();
        if (spots == null) {
            return;
        }
        List<MapMarker> favorites = new ArrayList<>();
        for (Object spot : spots) {
            if (((Spot) spot).getPosition() != null) {
                favorites.add(new MapMarker((Spot) spot));
            }
        }
        MapMarkerController.MapMarkers markers = (MapMarkerController.MapMarkers) viewModel.markers.value;
        // 4047 keeps every field but the favourites and their switch.
        viewModel.markers.emit(MapMarkerController.MapMarkers.copy(markers, null, null, null, null, favorites, true,
                null, null, null, null, null, 4047));
    }
}
