package unnamed;

import androidx.lifecycle.ViewModel;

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

    public SpotForecastViewModel(Spot spot, ForecastModel forecastModel) {
        this.spot = spot;
        this.forecastModel = forecastModel;
    }

    /** A stream of chosen times (ms). */
    public static final class Events {

        public final PublishSubject<Long> times = PublishSubject.create();

        public void emit(long time) {
            times.onNext(time);
        }
    }
}
