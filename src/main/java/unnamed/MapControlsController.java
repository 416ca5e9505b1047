package unnamed;

import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.service.AppFeature;
import com.galtevia.service.DefaultPaymentAuthorizationService;

/**
 * The map's controls as the wind/gusts toggle (NotificationParams kind 25) sees them: the Plus
 * check (the built entitlement service: gusts are a Plus layer, as the built map gates its Plus
 * layers) and the map state whose shown parameter it switches.
 */
public final class MapControlsController {
    /** A check asked anew on every use. */
    public static final class Gate {
        public final BooleanProvider supplier;

        public Gate(BooleanProvider supplier) {
            this.supplier = supplier;
        }
    }

    /** The map state: the parameter shown (wind unless switched). */
    public static final class State {
        public final MapMarkerDisplay markerDisplay = new MapMarkerDisplay(OverlayParameterType.WIND);
    }

    public final Gate premiumCheck;
    public final State viewModel = new State();

    public MapControlsController(DefaultPaymentAuthorizationService authorization) {
        this.premiumCheck = new Gate(() -> authorization.isAuthorized(AppFeature.PLUS));
    }
}
