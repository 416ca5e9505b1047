package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galtevia.data.ForecastModel;
import com.galtevia.data.Spot;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The state a spot's forecast page shares with its list and map pages: the spot and forecast model, the
 * chosen forecast time, the times chosen on the map to show in the list, and whether loading waits for
 * the page to show.
 */
public final class SpotForecastViewModel extends ViewModel {

    public final Spot spot;

    public final ForecastModel forecastModel;

    public final MapMarkerDisplay selection = new MapMarkerDisplay(new ForecastSelection(-1L, -1, SelectionSource.NONE, false));

    public final Events selectionEvents = new Events();

    public boolean delayed;

    /** The map screen's state, which the spot's map page shows its overlays with. */
    public final app.map.controller.MapStore store;

    public SpotForecastViewModel(app.map.controller.MapStore store, Spot spot, ForecastModel forecastModel) {
        this.store = store;
        this.spot = spot;
        this.forecastModel = forecastModel;
    }

    /**
     * The model of a spot and forecast model in the owner's scope (the activity: the spot's pages and
     * their list and map share it), made on first use.
     */
    public static SpotForecastViewModel obtain(ViewModelStoreOwner owner, app.map.controller.MapStore store, Spot spot, ForecastModel forecastModel) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new SpotForecastViewModel(store, spot, forecastModel);
            }
        };
        return new ViewModelProvider(owner, factory).get("SPOT_FORECAST_" + spot.getSpotId() + "_" + forecastModel.name(), SpotForecastViewModel.class);
    }

    /** A stream of chosen times (ms). */
    public static final class Events {

        public final PublishSubject<Long> times = PublishSubject.create();

        public void emit(long time) {
            times.onNext(time);
        }
    }
}
