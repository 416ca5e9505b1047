package unnamed;

import androidx.lifecycle.ViewModel;

import com.galtevia.service.SpotService;

/** A map's markers (MapMarkerController.MapMarkers), the service that loads spots, and its subscriptions. */
public class MapViewModel extends ViewModel {
    public final SubscriptionSet subscriptions = new SubscriptionSet();
    public SpotService spotService;
    public final ValueSubject markers;

    public MapViewModel(Object initialMarkers) {
        this.markers = new ValueSubject(initialMarkers);
    }

    @Override
    protected void onCleared() {
        subscriptions.clear();
    }
}
