package unnamed;

import com.galtevia.service.DefaultPaymentAuthorizationService;

/**
 * The map menu's entitlements (MapMenuFragment's store): {@link #preferences} tells which sections and
 * choices the user's plan opens, from the built entitlement service.
 */
public final class MapMenuEntitlements {
    public final VisibilityRules preferences;

    public MapMenuEntitlements(DefaultPaymentAuthorizationService authorization) {
        this.preferences = new VisibilityRules(authorization);
    }
}
