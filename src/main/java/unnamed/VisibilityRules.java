package unnamed;

import com.galtevia.service.AppFeature;
import com.galtevia.service.DefaultPaymentAuthorizationService;

/**
 * What the map menu and its popups may offer, read from the built entitlement service: {@link #current}
 * observes the Plus plan, {@link #settings} the pro features (both come with Plus, as in the built map:
 * DefaultPaymentAuthorizationService); {@link #primaryVisible} and {@link #secondaryVisible} ask the same
 * two on every use, for the popup's overlay choices. A purchase shows at once; unpaid users get no
 * entitled choice.
 */
public final class VisibilityRules {
    private final DefaultPaymentAuthorizationService authorization;

    public VisibilityRules(DefaultPaymentAuthorizationService authorization) {
        this.authorization = authorization;
    }

    /** The Plus plan, as a state whose value observes it. */
    public MapMarkerDisplay current() {
        return new MapMarkerDisplay(new ObservablePreference(authorization.observeAuthorization(AppFeature.PLUS, true)));
    }

    /** The pro features, as a state whose value observes them. */
    public MapMarkerDisplay settings() {
        return new MapMarkerDisplay(new ObservablePreference(authorization.observeAuthorization(AppFeature.PRO_FEATURES, true)));
    }

    /** Whether the Plus plan is held, asked on every use. */
    public FeatureCheck primaryVisible() {
        return new FeatureCheck(() -> authorization.isAuthorized(AppFeature.PLUS));
    }

    /** Whether the pro features are held, asked on every use. */
    public FeatureCheck secondaryVisible() {
        return new FeatureCheck(() -> authorization.isAuthorized(AppFeature.PRO_FEATURES));
    }

    /** The Plus check under the name the spot map's menus use for it (its primary map layers). */
    public FeatureCheck primaryMap() {
        return primaryVisible();
    }

    /** The pro features check under the name the spot map's menus use for it (its secondary map layers). */
    public FeatureCheck secondaryMap() {
        return secondaryVisible();
    }
}
