package unnamed;

import com.galtevia.data.Optional;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.forecast.map.data.PickerState;
import com.galtevia.forecast.map.data.PickerType;
import com.google.android.gms.maps.model.LatLng;

import app.base.GalteviaBaseActivity;
import app.map.controller.MapFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;

/**
 * Joins a spot map page's picker panel to its map state while the page is started: without a picker
 * the panel shows the page's spot; a point picked on the map (random picker) shows that point; a
 * tapped spot marker shows that spot's place. onClose is what the page runs once the picker closes.
 */
public final class PickerBinding {
    public final MapPickerPanel panel;
    public final GalteviaBaseActivity activity;
    public final MapOverlayViewModel mapState;
    /** The place the panel opened for, when the page gave one (null: the page's spot). */
    public final LatLng initialPoint;
    /** Whether the Plus plan is held, asked on each use (the panel's forecast values). */
    public final FeatureCheck plusCheck;
    public final MapFragment mapFragment;
    public final Spot spot;
    public final Function0 onClose;

    public PickerBinding(MapPickerPanel panel, GalteviaBaseActivity activity, MapOverlayViewModel mapState, LatLng initialPoint,
            FeatureCheck plusCheck, MapFragment mapFragment, Spot spot, Function0 onClose) {
        this.panel = panel;
        this.activity = activity;
        this.mapState = mapState;
        this.initialPoint = initialPoint;
        this.plusCheck = plusCheck;
        this.mapFragment = mapFragment;
        this.spot = spot;
        this.onClose = onClose;
    }

    /** Binds the panel's views once and follows the map's picker until subscriptions are cleared. */
    public void bindTo(CompositeDisposable subscriptions) {
        panel.bindViews();
        subscriptions.add(mapState.getPicker().observable.subscribe(state -> show((PickerState) state)));
    }

    private void show(PickerState state) {
        if (state.getPickerType() == PickerType.RANDOM_PICKER && state.getLatLng() != null) {
            panel.selectedSpot.emit(new Optional(null));
            panel.bindSpot(null, state.getLatLng());
        } else if (state.getPickerType() == PickerType.SPOT_PICKER && state.getMapMarker() != null) {
            Position position = state.getMapMarker().getPosition();
            panel.logPopupEvent(state.getMapMarker());
            panel.bindSpot(null, new LatLng(position.getLatitude(), position.getLongitude()));
        } else {
            Position position = spot.getPosition();
            LatLng point = initialPoint != null ? initialPoint
                    : position == null ? null : new LatLng(position.getLatitude(), position.getLongitude());
            panel.selectedSpot.emit(new Optional(spot));
            panel.bindSpot(spot, point);
        }
        panel.show(activity);
    }
}
