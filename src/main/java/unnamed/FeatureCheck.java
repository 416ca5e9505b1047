package unnamed;

/**
 * Whether a feature is available at this moment (the premium forecast layers of the map menus, the
 * primary and secondary map layers, the spot view model's extra pages): its provider is asked on
 * every use, so a purchase or a change of settings shows at once.
 */
public final class FeatureCheck {
    public final BooleanProvider provider;

    public FeatureCheck(BooleanProvider provider) {
        this.provider = provider;
    }
}
