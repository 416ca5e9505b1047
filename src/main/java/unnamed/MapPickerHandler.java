package unnamed;

/**
 * A map's picker as its closing role (TaggedTask kind 23) sees it: the map's view model that holds
 * the picker state, and the panel that shows the picked selection (null while none is shown).
 */
public final class MapPickerHandler {
    public final MapOverlayViewModel controller;
    public MapSelectionHost presenter;

    public MapPickerHandler(MapOverlayViewModel controller) {
        this.controller = controller;
    }
}
