package unnamed;

import com.galtevia.app.GalteviaApplication;

/**
 * The app's services a spot's map page (LocalMapFragment) works with: what its map view model loads
 * with ({@link #mapConfig}) and the plan checks of its map menus ({@link #maps}: primaryMap is the
 * Plus plan, secondaryMap the pro features, from the built entitlement service).
 */
public final class SpotMapServices {
    public final MapConfig mapConfig;
    public final VisibilityRules maps;

    public SpotMapServices(GalteviaApplication application) {
        this.mapConfig = MapConfig.of(application);
        this.maps = new VisibilityRules(application.component.paymentAuthorizationServiceProvider.get());
    }
}
