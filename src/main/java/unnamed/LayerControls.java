package unnamed;

/**
 * The map's marker-layer button and what its popup needs (TaggedDispatcher tag 28): the context,
 * the map's FeatureCheck that gates the paid layers, the map's overlay state, and the button the
 * popup is anchored at.
 */
public final class LayerControls {
    public final Object context;
    public final Object settings;
    public final Object layerState;
    public final Object button;

    public LayerControls(Object context, Object settings, Object layerState, Object button) {
        this.context = context;
        this.settings = settings;
        this.layerState = layerState;
        this.button = button;
    }
}
