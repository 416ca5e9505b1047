package unnamed;

import androidx.lifecycle.ViewModel;

import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;

/**
 * The state of a spot's map page (LocalMapFragment): the spot, the forecast model it opened with,
 * and the map's overlay state, which the page's map view and its map menu share.
 */
public final class SpotMapViewModel extends ViewModel {
    public final MapOverlayViewModel mapState;
    public final Spot spot;
    public final ForecastModel forecastModel;

    public SpotMapViewModel(MapOverlayViewModel mapState, Spot spot, ForecastModel forecastModel) {
        this.mapState = mapState;
        this.spot = spot;
        this.forecastModel = forecastModel;
    }
}
